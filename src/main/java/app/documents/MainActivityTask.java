/*
 * A zero-argument callback bound to one MainActivity, whose type code, fixed at construction,
 * picks the action run when it is invoked; each call returns Unit.
 */
package app.documents;

import app.R;

import documentscanner.activities.MainActivity;
import documentscanner.pdf.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 loads an ad with the unit id from resources; any other type shows the activity's empty
 * view.
 */
public final class MainActivityTask implements Function0 {
    public final int type;
    public final MainActivity activity;

    /**
     * Argument order is activity then type, the reverse of MainActivityCallback's constructor.
     */
    public MainActivityTask(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AdManager adManager = mainActivity.adsManager;
                // A type 0 task run before adsManager is assigned throws instead of skipping the
                // ad load.
                if (adManager != null) {
                    // The unit id is read from resources on each invoke rather than stored in the
                    // task.
                    String string = mainActivity.getString(R.string.interstitial_ad_unit_id);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    adManager.loadInterstitial(mainActivity, string);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
            default:
                mainActivity.showEmptyView();
                break;
        }
        return Unit.INSTANCE;
    }
}
