/*
 * When a full-screen ad is dismissed, asks the AdManager to load a new interstitial for the same
 * context and unit id.
 */
package documentscanner.pdf;

import ads.FullScreenCallback;

import android.content.Context;

public final class AdDismissCallback extends FullScreenCallback {
    public final AdManager manager;
    public final Context context;
    public final String unitId;

    public AdDismissCallback(AdManager adManager, Context context, String unitId) {
        this.manager = adManager;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public final void onAdDismissed() {
        System.out.println("onAdDismissedFullScreenContent");
        // Each reload uses the unit id given at construction, so it targets the same ad unit.
        this.manager.loadInterstitial(this.context, this.unitId);
    }
}
