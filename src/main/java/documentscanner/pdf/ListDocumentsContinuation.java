/*
 * Builds the list of saved PDFs as PdfFile items. On API 29 and later it queries MediaStore for
 * entries in Documents/Document Scanner/, newest first, and each item carries the row id as its
 * path plus a content uri. On earlier versions it reads that folder on disk, keeps the PDF files,
 * sorts them with FileComparator, and each item carries the absolute path plus a file uri. Both
 * branches format the date in the device locale as short day name, day, full month name and
 * two-digit year.
 */
package documentscanner.pdf;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import checks.NullChecks;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.PdfFile;

import sorting.FileComparator;

public final class ListDocumentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ListDocumentsContinuation(Context context, Continuation resumption) {
        super(2, resumption);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumption) {
        return new ListDocumentsContinuation(this.context, resumption);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (Build.VERSION.SDK_INT >= 29) {
            ArrayList arrayList = new ArrayList();
            // date_added is read in seconds since the epoch, which is why it is scaled below.
            String[] strArr = {"_id", "_display_name", "date_added"};
            // Selection arg for relative_path, including the trailing slash that stored relative
            // paths carry; files in subfolders do not match.
            String[] strArr2 = {Environment.DIRECTORY_DOCUMENTS + "/Document Scanner/"};
            // The Files collection of the primary external volume, which holds non-media files
            // such as PDFs.
            Uri uriK = MediaStore.Files.getContentUri("external_primary");
            Cursor cursorQuery = this.context.getContentResolver().query(uriK, strArr, "relative_path=?", strArr2, "date_added DESC");
            // A null cursor gives an empty list.
            if (cursorQuery != null) {
                try {
                    int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("_display_name");
                    int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("date_added");
                    while (cursorQuery.moveToNext()) {
                        long j = cursorQuery.getLong(columnIndexOrThrow);
                        String string = cursorQuery.getString(columnIndexOrThrow2);
                        long j2 = cursorQuery.getLong(columnIndexOrThrow3);
                        // Content uri for the row; for example, id 42 appends /42 to the
                        // collection uri.
                        Uri uriWithAppendedId = ContentUris.withAppendedId(uriK, j);
                        NullChecks.checkResult(uriWithAppendedId, "withAppendedId(...)");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EE, d MMMM yy", Locale.getDefault());
                        // Seconds to milliseconds: 1700000000 becomes 1700000000000.
                        String date = simpleDateFormat2.format(new Date(j2 * 1000L));
                        NullChecks.checkResult(date, "format(...)");
                        // On this branch the PdfFile path holds the row id as text, not a file
                        // path.
                        String path = String.valueOf(j);
                        NullChecks.checkNotNull(string);
                        arrayList.add(new PdfFile(path, string, date, uriWithAppendedId));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursorQuery, th);
                    }
                }
                cursorQuery.close();
            }
            return arrayList;
        }
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(externalStoragePublicDirectory, "Document Scanner");
        // A missing folder, or a plain file with that name, gives an empty list.
        if (!file.exists() || !file.isDirectory()) {
            return CollectionsKt.emptyList();
        }
        Object[] objArrListFiles = file.listFiles(new PdfFileFilter());
        // listFiles returns null on an I/O error, which also gives an empty list.
        if (objArrListFiles == null) {
            return CollectionsKt.emptyList();
        }
        FileComparator comparator = new FileComparator(5);
        if (objArrListFiles.length != 0) {
            // Sorting acts on a copy and is skipped when there is only one file.
            objArrListFiles = Arrays.copyOf(objArrListFiles, objArrListFiles.length);
            NullChecks.checkResult(objArrListFiles, "copyOf(...)");
            if (objArrListFiles.length > 1) {
                Arrays.sort(objArrListFiles, comparator);
            }
        }
        List listT = Arrays.asList(objArrListFiles);
        NullChecks.checkResult(listT, "asList(...)");
        ArrayList arrayList2 = new ArrayList(listT.size());
        for (File file2 : (List<File>) listT) {
            Uri uriFromFile = Uri.fromFile(file2);
            // lastModified is the fallback; on API 26 and later the creation time replaces it, and
            // if reading the attributes fails, lastModified is kept.
            long jLastModified = file2.lastModified();
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    jLastModified = Files.readAttributes(file2.toPath(), BasicFileAttributes.class).creationTime().toMillis();
                } catch (Exception unused) {
                }
            }
            // Here the time is already in milliseconds, unlike in the MediaStore branch.
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("EE, d MMMM yy", Locale.getDefault());
            String date = simpleDateFormat3.format(new Date(jLastModified));
            NullChecks.checkResult(date, "format(...)");
            String absolutePath = file2.getAbsolutePath();
            NullChecks.checkResult(absolutePath, "getAbsolutePath(...)");
            String name = file2.getName();
            NullChecks.checkResult(name, "getName(...)");
            NullChecks.checkNotNull(uriFromFile);
            // On this branch the path is the absolute file path and the uri is a file uri.
            arrayList2.add(new PdfFile(absolutePath, name, date, uriFromFile));
        }
        return arrayList2;
    }

    @Override
    public final Object invoke(Object scope, Object resumption) {
        // Runs the body at once and returns its list.
        return ((ListDocumentsContinuation) create((CoroutineScope) scope, (Continuation) resumption)).invokeSuspend(Unit.INSTANCE);
    }
}
