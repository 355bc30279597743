/*
 * Receives a filename and starts a coroutine in the activity's lifecycle scope that imports the
 * document at the captured uri under that name, using the captured context.
 */
package app.documents;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import documentscanner.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tasks.Launcher;

public final class SaveFilenameHandler implements Function1 {
    public final MainActivity activity;
    public final Context context;
    public final Uri uri;

    public SaveFilenameHandler(MainActivity mainActivity, Context context, Uri uri) {
        this.activity = mainActivity;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        MainActivity mainActivity = this.activity;
        // Null checks run before the launch, so a null filename fails synchronously instead of
        // inside the coroutine.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Context context = this.context;
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(str, "filename");
        // The import runs asynchronously; invoke returns Unit immediately without waiting for it
        // to finish.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, (scope, continuation) -> ImportDocumentContinuationKt.importDocument(mainActivity, context, uri, str, continuation), 3);
        return Unit.INSTANCE;
    }
}
