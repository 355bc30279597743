/*
 * Starts ads SDK initialization for the main activity and makes the given ad loader run on the
 * main dispatcher once the SDK is ready. Under initLock the manager's shared flags pick one of
 * three paths. If a run is in progress, a PendingAdInit is queued. If a run has finished,
 * AdLoadContinuation is launched at once. Otherwise this caller marks the run as started, queues
 * its listener, and then starts initialization under settingLock. The flags and the listener list
 * are shared by every caller, and in this code they are read and changed only inside initLock.
 */
package documentscanner.pdf;

import adsclient.AdsConfig;
import adsclient.InitRunnable;
import adsclient.MobileAdsSettingManager;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.os.RemoteException;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.documents.MainActivityTask;

import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.t8;

import documentscanner.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import tasks.Launcher;

public final class MobileAdsInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final LifecycleCoroutineScope scope;
    public final MainActivityTask adLoader;

    public MobileAdsInitContinuation(MainActivity mainActivity, LifecycleCoroutineScope lifecycleScope, MainActivityTask mainActivityTask, Continuation resumption) {
        super(2, resumption);
        this.activity = mainActivity;
        this.scope = lifecycleScope;
        this.adLoader = mainActivityTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumption) {
        return new MobileAdsInitContinuation(this.activity, this.scope, this.adLoader, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        LifecycleCoroutineScope lifecycleScope = this.scope;
        MainActivityTask mainActivityTask = this.adLoader;
        // Created before the lock is taken, so both paths that queue a listener can use the same
        // object.
        PendingAdInit pendingAdInit = new PendingAdInit(lifecycleScope, mainActivityTask);
        MobileAdsSettingManager mobileAdsSettingManager = MobileAdsSettingManager.getInstance();
        Object initLock = mobileAdsSettingManager.initLock;
        // Queue the listener; only the first caller starts the initialization.
        synchronized (initLock) {
            if (mobileAdsSettingManager.isInitializing) {
                mobileAdsSettingManager.initListeners.add(pendingAdInit);
                return Unit.INSTANCE;
            }
            // Already initialized: no listener is queued, and the ad loader is invoked directly
            // on the main scheduler instead.
            if (mobileAdsSettingManager.isInitialized) {
                mobileAdsSettingManager.fetchStatus();
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // The launch runs in the given lifecycle scope, so it is tied to that lifecycle's
                // cancellation.
                Launcher.launch(lifecycleScope, Dispatchers.getMain(), new AdLoadContinuation(mainActivityTask, null), 2);
                return Unit.INSTANCE;
            }
            // Set before the lock is released, so a caller that arrives during setup is queued
            // instead of starting a second run.
            mobileAdsSettingManager.isInitializing = true;
            mobileAdsSettingManager.initListeners.add(pendingAdInit);
        }
        // Setup runs under settingLock, not initLock, so other callers can still queue listeners
        // while it proceeds.
        synchronized (mobileAdsSettingManager.settingLock) {
            try {
                // A RemoteException from client setup or listener registration is only logged, and
                // initialization still goes on below.
                mobileAdsSettingManager.ensureClient(mainActivity);
                mobileAdsSettingManager.client.registerListener(new Pl(1, mobileAdsSettingManager));
                mobileAdsSettingManager.client.registerHandler(new Wa());
                mobileAdsSettingManager.requestConfig.getClass();
                mobileAdsSettingManager.requestConfig.getClass();
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            V7.a(mainActivity);
            // The start thread is chosen by boolean checks: the background executor, else the
            // secondary executor, else the calling thread; both executor paths also need the same
            // AdsConfig flag to be true.
            if (((Boolean) t8.a.s()).booleanValue()
                    && ((Boolean) AdsConfig.instance.flags.get(V7.Wa)).booleanValue()) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.background.execute(new InitRunnable(mobileAdsSettingManager, mainActivity, 0));
            } else if (((Boolean) t8.b.s()).booleanValue()
                    && ((Boolean) AdsConfig.instance.flags.get(V7.Wa)).booleanValue()) {
                AdsExecutors.secondary.execute(new InitRunnable(mobileAdsSettingManager, mainActivity, 1));
            } else {
                AdsLog.info("Initializing on calling thread");
                mobileAdsSettingManager.startInitialization(mainActivity);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        // Runs the body at once with Unit as input and returns Unit.
        MobileAdsInitContinuation continuation = (MobileAdsInitContinuation) create((CoroutineScope) scope, (Continuation) resumption);
        Unit res = Unit.INSTANCE;
        continuation.invokeSuspend(res);
        return res;
    }
}
