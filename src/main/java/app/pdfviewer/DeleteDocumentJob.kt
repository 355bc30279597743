package app.pdfviewer

import android.content.DialogInterface
import android.widget.Toast
import app.R
import model.PdfFile

/**
 * The toast is shown whether or not the delete succeeded; the list changes only when it returns
 * true.
 */
suspend fun deleteDocument(
    dialog: DialogInterface, controller: PdfListAdapter, document: PdfFile, index: Int
) {
    dialog.dismiss()
    val result = controller.documentManager.delete(controller.context, document.uri)
    Toast.makeText(controller.context, R.string.deleted, Toast.LENGTH_SHORT).show()
    if (result) {
        // Remove from the backing list before notifying, so the adapter's count matches the
        // removal.
        controller.items.removeAt(index)
        controller.notifyItemRemoved(index)
        // Deleting the last item lets the thumbnail loader show its empty state.
        if (controller.items.isEmpty()) controller.thumbnailLoader.onEmpty()
    }
}
