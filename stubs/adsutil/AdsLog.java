package adsutil;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log (the SDK is not served here).
 */
public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
