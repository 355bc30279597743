/*
 * Turns a one-argument callback that receives a string into UI-thread work: each call passes the
 * string, the activity and the context to an ImportDoneRunnable built with mode 1, then returns
 * Unit.
 */
package app.documents;

import android.app.Activity;
import android.content.Context;

import documentscanner.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilenameUiHandler implements Function1 {
    public final MainActivity activity;
    public final Context context;

    public FilenameUiHandler(MainActivity mainActivity, Context context) {
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Context context = this.context;
        Activity activity = this.activity;
        // runOnUiThread runs the runnable at once when already on the main thread, otherwise posts
        // it, so callers on any thread can invoke this.
        activity.runOnUiThread(new ImportDoneRunnable(str, activity, context, 1));
        return Unit.INSTANCE;
    }
}
