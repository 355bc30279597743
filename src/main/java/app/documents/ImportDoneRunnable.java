package app.documents;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.R;
import documentscanner.activities.MainActivity;
import tasks.Launcher;

/**
 * Runs on the UI thread after an import: reloads the list so the new document shows, and tells the
 * user the name it was saved under.
 */
public final class ImportDoneRunnable implements Runnable {
    public final String name;
    public final Activity activity;
    public final Context context;
    public final int type;

    public ImportDoneRunnable(String name, Activity activity, Context context, int type) {
        this.name = name;
        this.activity = activity;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void run() {
        // Throws ClassCastException unless the activity is a MainActivity.
        MainActivity mainActivity = (MainActivity) activity;
        // The refresh is tied to the activity's lifecycle scope, which cancels it once the
        // activity is destroyed.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null,
                (scope, continuation) -> RefreshDocumentsContinuationKt.refreshDocuments(mainActivity, continuation), 3);
        // name is the saved file name, filled into the saved_as string.
        Toast.makeText(context, context.getString(R.string.saved_as, name), Toast.LENGTH_SHORT).show();
    }
}
