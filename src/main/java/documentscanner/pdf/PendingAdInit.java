package documentscanner.pdf;

import adsclient.InitializationListener;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.documents.MainActivityTask;

import kotlinx.coroutines.Dispatchers;

import tasks.Launcher;

/**
 * Holds the lifecycle scope and ad loader for a caller queued while ads initialization is still
 * in progress.
 */
public final class PendingAdInit implements InitializationListener {
    public final LifecycleCoroutineScope scope;
    public final MainActivityTask adLoader;

    public PendingAdInit(LifecycleCoroutineScope scope, MainActivityTask adLoader) {
        this.scope = scope;
        this.adLoader = adLoader;
    }

    // Called once initialization completes: loads the ad on the main dispatcher, as a caller that
    // comes after initialization does.
    @Override
    public final void onInitializationComplete() {
        Launcher.launch(scope, Dispatchers.getMain(), new AdLoadContinuation(adLoader, null), 2);
    }
}
