package documentscanner.pdf;

import continuation.Resumption;

import app.documents.MainActivityTask;

import functions.TwoArgFunction;

import outcome.Done;

import reflect.ResultChecks;

import suspending.SuspendBlock;

import tasks.TaskScope;

/**
 * Suspend block that calls the repository once; it never suspends, so invoke runs it to completion
 * synchronously.
 */
public final class AdLoadContinuation extends SuspendBlock implements TwoArgFunction {
    public final MainActivityTask repository;

    public AdLoadContinuation(MainActivityTask mainActivityTask, Resumption resumption) {
        super(resumption);
        this.repository = mainActivityTask;
    }

    @Override
    public final Resumption create(Object obj, Resumption resumption) {
        return new AdLoadContinuation(this.repository, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resumption value before doing any work.
        ResultChecks.throwIfFailure(obj);
        this.repository.invoke();
        return Done.VALUE;
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        AdLoadContinuation continuation = (AdLoadContinuation) create((TaskScope) scope, (Resumption) resumption);
        Done res = Done.VALUE;
        continuation.invokeSuspend(res);
        return res;
    }
}
