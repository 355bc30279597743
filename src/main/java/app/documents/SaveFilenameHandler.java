package app.documents;

import D3.l_2;

import M3.t_2;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.I_2;

import documentscanner.activities.MainActivity;

/**
 * Takes the chosen filename and starts the import of the given document under that name as a
 * coroutine tied to the activity's lifecycle scope.
 */
public final class SaveFilenameHandler implements l_2 {
    public final MainActivity activity;
    public final Context context;
    public final Uri uri;

    public SaveFilenameHandler(MainActivity mainActivity, Context context, Uri uri) {
        this.activity = mainActivity;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object h(Object obj) {
        String str = (String) obj;
        int i = MainActivity.STATIC_MARKER;
        MainActivity mainActivity = this.activity;
        E3.e.e(mainActivity, "this$0");
        Context context = this.context;
        Uri uri = this.uri;
        E3.e.e(str, "filename");
        // Launching in the lifecycle scope cancels the import if the activity is destroyed before
        // it completes.
        t_2.i(I_2.f(mainActivity), null, new ImportDocumentContinuation(mainActivity, context, uri, str, null), 3);
        return s3.g_2.c;
    }
}
