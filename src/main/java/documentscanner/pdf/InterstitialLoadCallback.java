package documentscanner.pdf;

import android.content.Context;

import interstitial.Interstitial;

/**
 * The interstitial load callback: keeps the loaded ad in the manager and has its dismissal load the
 * next one.
 */
public final class InterstitialLoadCallback extends Interstitial.LoadCallback {
    public final AdManager manager;
    public final Context context;
    public final String unitId;

    public InterstitialLoadCallback(AdManager manager, Context context, String unitId) {
        this.manager = manager;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public final void onAdLoaded(Interstitial ad) {
        // Kept on the manager so it can be shown later. Each new load replaces the previous ad.
        manager.interstitialAd = ad;
        // The dismiss callback gets the same unit id, so the next ad loads from the same unit.
        ad.setFullScreenCallback(new AdDismissCallback(manager, context, unitId));
    }
}
