package app.documents;

import D3.l_2;

import android.app.Activity;
import android.content.Context;

import documentscanner.activities.MainActivity;

/**
 * Receives a filename from a background caller and moves the follow-up work onto the UI thread.
 */
public final class FilenameUiHandler implements l_2 {
    public final MainActivity activity;
    public final Context context;

    public FilenameUiHandler(MainActivity mainActivity, Context context) {
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final Object h(Object obj) {
        String str = (String) obj;
        Context context = this.context;
        Activity activity = this.activity;
        // View updates must happen on the main thread, so the work is posted through the activity.
        activity.runOnUiThread(new X.l_2(str, activity, context, 1));
        return s3.g_2.c;
    }
}
