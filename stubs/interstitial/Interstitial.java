package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadRequest;
import ads.FullScreenCallback;

/**
 * Stand-in for the ads SDK's interstitial ad (the SDK is not served here). Any unit id loads at
 * once; showing displays nothing and reports the dismissal on the main thread right after.
 */
public final class Interstitial {
    public final String unitId;
    public FullScreenCallback fullScreenCallback;
    public int timesShown;

    private Interstitial(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdLoadRequest request, LoadCallback callback) {
        // Calls back before load returns, while the SDK loads asynchronously.
        callback.onAdLoaded(new Interstitial(unitId));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    public void show(Activity activity) {
        timesShown++;
        FullScreenCallback callback = fullScreenCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
        }
    }

    /** Receives the loaded ad. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Interstitial ad);
    }
}
