package app.documents;

import documentscanner.activities.MainActivity;

import documentscanner.pdf.AdManager;

/**
 * Type 0 loads an ad with the unit id from resources; any other type calls the activity's callback
 * handler.
 */
public final class MainActivityTask implements D3.a_2 {
    public final int type;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object b() {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = MainActivity.STATIC_MARKER;
                E3.e.e(mainActivity, "this$0");
                AdManager adManager = mainActivity.adsManager;
                // A missing ad manager throws instead of skipping the load.
                if (adManager != null) {
                    String string = mainActivity.getString(2131820574);
                    E3.e.d(string, "getString(...)");
                    adManager.loadAd(mainActivity, string);
                    break;
                } else {
                    E3.e.g("adsManager");
                    throw null;
                }
            default:
                int initMarker = MainActivity.STATIC_MARKER;
                mainActivity.handleCallback();
                break;
        }
        return s3.g_2.c;
    }
}
