/*
 * Renames one saved PDF and reports the outcome through the callback as a RenameResult rather than
 * as a return value. On API 29 and later it first checks MediaStore for an entry with the new name
 * in Documents/Document Scanner/ and reports NAME_ALREADY_EXISTS if one is found; otherwise it
 * updates the display name of the uri's row. On earlier versions it treats the uri's path as a
 * file, renames it within the same folder, and asks the media scanner to index the new path.
 * Exceptions are printed and reported as FAILED.
 */
package documentscanner.pdf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.pdfviewer.DocumentEventHandler;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RenameDocumentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String name;
    public final DocumentEventHandler callback;
    public final Uri uri;

    public RenameDocumentContinuation(Context context, String str, DocumentEventHandler documentEventHandler, Uri uri, Continuation resumption) {
        super(2, resumption);
        this.context = context;
        this.name = str;
        this.callback = documentEventHandler;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumption) {
        return new RenameDocumentContinuation(this.context, this.name, this.callback, this.uri, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read before the try so that both catch blocks can report FAILED through it.
        DocumentEventHandler callback = this.callback;
        ResultKt.throwOnFailure(obj);
        try {
            Context context = this.context;
            String str = this.name;
            Uri uri = this.uri;
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver contentResolver = context.getContentResolver();
                    String[] strArr = {"_display_name"};
                    // A clash needs both the folder and the new name to match; the trailing slash
                    // matches how relative_path is stored.
                    String[] strArr2 = {Environment.DIRECTORY_DOCUMENTS + "/Document Scanner/", str};
                    Uri uriK = MediaStore.Files.getContentUri("external_primary");
                    // No sort order is given because the only question is whether any row exists.
                    Cursor cursorQuery = contentResolver.query(uriK, strArr, "relative_path=? AND _display_name=?", strArr2, null);
                    // A missing cursor counts as "no file with that name".
                    boolean zMoveToFirst = false;
                    if (cursorQuery != null) {
                        try {
                            zMoveToFirst = cursorQuery.moveToFirst();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(cursorQuery, th);
                            }
                        }
                        cursorQuery.close();
                    }
                    if (zMoveToFirst) {
                        callback.invoke(RenameResult.NAME_ALREADY_EXISTS);
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", str);
                        // Success means at least one row was updated; zero rows gives FAILED.
                        if (contentResolver.update(uri, contentValues, null, null) > 0) {
                            Cursor cursorQuery2 = context.getContentResolver().query(uri, null, null, null, null);
                            if (cursorQuery2 != null) {
                                cursorQuery2.close();
                            }
                            callback.invoke(RenameResult.SUCCESS);
                        } else {
                            callback.invoke(RenameResult.FAILED);
                        }
                    }
                } else {
                    String path = uri.getPath();
                    // A uri with no path gives FILE_NOT_FOUND, and so does a path where no file
                    // exists.
                    if (path == null) {
                        callback.invoke(RenameResult.FILE_NOT_FOUND);
                    } else {
                        File file = new File(path);
                        if (!file.exists()) {
                            callback.invoke(RenameResult.FILE_NOT_FOUND);
                        } else {
                            // The new file sits in the same parent folder, so only the name
                            // changes; for example, /x/Scan.pdf renamed to Report.pdf becomes
                            // /x/Report.pdf.
                            File file2 = new File(file.getParent(), str);
                            // An existing target is reported instead of being overwritten.
                            if (file2.exists()) {
                                callback.invoke(RenameResult.NAME_ALREADY_EXISTS);
                            } else {
                                // renameTo reports failure by returning false, which maps to
                                // FAILED.
                                if (file.renameTo(file2)) {
                                    // Only the new path is scanned.
                                    MediaScannerConnection.scanFile(context, new String[]{file2.getAbsolutePath()}, new String[]{"application/pdf"}, null);
                                    callback.invoke(RenameResult.SUCCESS);
                                } else {
                                    callback.invoke(RenameResult.FAILED);
                                }
                            }
                        }
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                callback.invoke(RenameResult.FAILED);
            }
        } catch (Exception exc2) {
            exc2.printStackTrace();
            callback.invoke(RenameResult.FAILED);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        // Runs the body at once; the outcome goes through the callback, so only Unit is returned.
        RenameDocumentContinuation continuation = (RenameDocumentContinuation) create((CoroutineScope) scope, (Continuation) resumption);
        Unit res = Unit.INSTANCE;
        continuation.invokeSuspend(res);
        return res;
    }
}
