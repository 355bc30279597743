/*
 * Each operation does its work inside withContext on Dispatchers.IO, so it can be called from the
 * main thread and resumes the caller with the result. Listing, deleting and renaming hand their
 * work to continuation objects. Importing is written out here and copies the file into
 * Documents/Document Scanner.
 */
package files

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.pdfviewer.DocumentEventHandler
import documentscanner.pdf.DeleteDocumentContinuation
import documentscanner.pdf.ListDocumentsContinuation
import documentscanner.pdf.RenameDocumentContinuation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PdfFile

/** The documents in "Documents/Document Scanner": listing, deleting, renaming and importing, on the IO dispatcher. */
class FileManagerUtils {

    @Suppress("UNCHECKED_CAST")
    suspend fun listDocuments(context: Context): List<PdfFile> = withContext(
        Dispatchers.IO, ListDocumentsContinuation(context, null) as suspend CoroutineScope.() -> List<PdfFile>
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun delete(context: Context, uri: Uri): Boolean = withContext(
        Dispatchers.IO, DeleteDocumentContinuation(context, uri, null) as suspend CoroutineScope.() -> Boolean
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun rename(context: Context, newName: String, callback: DocumentEventHandler, uri: Uri) {
        withContext(
            Dispatchers.IO, RenameDocumentContinuation(context, newName, callback, uri, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Copies the PDF at [source] into the documents folder as [name], then hands the name to [onSaved]. */
    suspend fun importDocument(context: Context, onSaved: (String) -> Any?, name: String, source: Uri) {
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            // From API 29 the file is created through MediaStore with RELATIVE_PATH, a column that
            // exists only from that level. Below API 29, the file is written straight into the
            // public Documents folder.
            val target = if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Document Scanner/")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                }
                // insert gives null when no row can be made, and the import then throws
                // IllegalStateException with the message "insert failed".
                checkNotNull(resolver.insert(MediaStore.Files.getContentUri("external_primary"), values)) { "insert failed" }
            } else {
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Document Scanner")
                // mkdirs returns false when the folder already exists, and its result is ignored
                // here.
                folder.mkdirs()
                Uri.fromFile(File(folder, name))
            }
            // use closes both streams even if copying throws, and onSaved runs only after a
            // finished copy, still on the IO dispatcher.
            checkNotNull(resolver.openInputStream(source)).use { input ->
                checkNotNull(resolver.openOutputStream(target)).use { input.copyTo(it) }
            }
            onSaved(name)
        }
    }
}
