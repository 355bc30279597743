/*
 * Lets MobileAdsInitContinuation and PendingAdInit pass the MainActivityTask to a coroutine launch
 * on the main dispatcher.
 */
package documentscanner.pdf;

import app.documents.MainActivityTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that calls the ad loader once; it never suspends, so invoke runs it to completion
 * synchronously.
 */
public final class AdLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityTask adLoader;

    public AdLoadContinuation(MainActivityTask mainActivityTask, Continuation resumption) {
        super(2, resumption);
        this.adLoader = mainActivityTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumption) {
        return new AdLoadContinuation(this.adLoader, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, before the task runs.
        ResultKt.throwOnFailure(obj);
        this.adLoader.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        // The body runs once per call on a fresh instance, and Unit is returned whatever the task
        // did.
        AdLoadContinuation continuation = (AdLoadContinuation) create((CoroutineScope) scope, (Continuation) resumption);
        Unit res = Unit.INSTANCE;
        continuation.invokeSuspend(res);
        return res;
    }
}
