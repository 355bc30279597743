/*
 * Deletes one saved PDF and returns a Boolean that says whether it was removed. On API 29 and
 * later the uri is deleted through the ContentResolver. On earlier versions the uri's path is used
 * as a file path, the file is deleted directly, and the media scanner is notified. Any exception
 * is printed and the result is false.
 */
package documentscanner.pdf;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteDocumentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public DeleteDocumentContinuation(Context context, Uri uri, Continuation resumption) {
        super(2, resumption);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumption) {
        return new DeleteDocumentContinuation(this.context, this.uri, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Starts as false, so every failure path, including an exception, returns false.
        boolean z = false;
        try {
            Uri uri = this.uri;
            Context context = this.context;
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    // Success means at least one row was deleted.
                    if (context.getContentResolver().delete(uri, null, null) > 0) {
                        z = true;
                    }
                } else {
                    // Before API 29 the uri's path is used directly as the PDF's file path, and a
                    // uri with no path gives false.
                    String path = uri.getPath();
                    if (path == null) {
                        z = false;
                    } else {
                        File file = new File(path);
                        boolean zDelete = file.delete();
                        if (zDelete) {
                            // The media scanner is notified only when the file was actually
                            // deleted.
                            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"application/pdf"}, null);
                        }
                        z = zDelete;
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } catch (Exception exc2) {
            exc2.printStackTrace();
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        // Runs the body at once with Unit and returns its Boolean result.
        return ((DeleteDocumentContinuation) create((CoroutineScope) scope, (Continuation) resumption)).invokeSuspend(Unit.INSTANCE);
    }
}
