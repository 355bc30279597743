/*
 * Declares the compare-and-set operations a subclass must supply for a future's listener, value
 * and waiter fields. It also declares plain writes of a waiter node's next link and thread;
 * nothing here is implemented.
 */
package app.reflect;

import futures.ListenerNode;
import futures.ObservableFuture;
import futures.WaiterNode;

public abstract class ConcurrentTraceCallbacks {
    public abstract boolean compareAndSetListeners(ObservableFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(ObservableFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(ObservableFuture future, WaiterNode expect, WaiterNode update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);
}
