/*
 * Keeps one interstitial and a call counter: loadInterstitial requests a new ad through a callback
 * bound to this manager, and showAdIfDue shows the held ad when it is due and then drops it.
 */
package documentscanner.pdf;

import adrequest.RequestBuilder;

import ads.AdLoadRequest;
import ads.AdSlot;

import android.app.Activity;
import android.content.Context;

import checks.NullChecks;

import holder.InstanceHolder;

import interstitial.Interstitial;

public final class AdManager {
    public int retryCount;
    public AdSlot adLoader;

    public Interstitial interstitialAd;
    public static final InstanceHolder lock = new InstanceHolder();
    public static volatile AdManager instance;
    public int showCount;

    public final void loadInterstitial(Context context, String str) {
        RequestBuilder requestBuilder = new RequestBuilder();
        AdLoadRequest request = new AdLoadRequest(requestBuilder);
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, context, str);
        Interstitial.load(context, str, request, loadCallback);
    }

    // Shows the loaded interstitial on every third call.
    public final void showAdIfDue(Activity act) {
        NullChecks.checkParameter(act, "activity");
        showCount++;
        Interstitial ad = this.interstitialAd;
        // With no ad held, the count keeps rising past three, so the first later call that has an
        // ad shows it.
        if (ad != null && showCount >= 3) {
            ad.show(act);
            // Cleared so the same ad is not shown twice.
            this.interstitialAd = null;
            showCount = 0;
        }
    }
}
