package app.pdfviewer

import android.content.DialogInterface
import android.widget.Toast
import app.R
import model.PdfFile

/**
 * A delete that returns true shows the "deleted" toast and removes the row; a failed one shows the
 * "unable to delete" toast and leaves the list as it was.
 */
suspend fun deleteDocument(
    dialog: DialogInterface, controller: PdfListAdapter, document: PdfFile, index: Int
) {
    dialog.dismiss()
    val result = controller.fileManagerUtils.delete(controller.context, document.uri)
    Toast.makeText(controller.context, if (result) R.string.deleted else R.string.unable_to_delete, Toast.LENGTH_SHORT).show()
    if (result) {
        // Remove from the backing list before notifying, so the adapter's count matches the
        // removal.
        controller.items.removeAt(index)
        controller.notifyItemRemoved(index)
        // Deleting the last item lets the activity show its empty view.
        if (controller.items.isEmpty()) controller.emptyListHandler.invoke()
    }
}
