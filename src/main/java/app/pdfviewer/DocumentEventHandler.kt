/*
 * Serves as the rename callback: it takes a RenameResult and, on the UI thread, either refreshes
 * the renamed row or posts a ToastMessageRunnable to the activity.
 */
package app.pdfviewer

import androidx.appcompat.app.AppCompatActivity
import documentscanner.pdf.RenameResult
import model.PdfFile

/**
 * Implementing the function type lets an instance be passed directly as the callback.
 * controller.context must be an AppCompatActivity, or each cast throws a ClassCastException.
 */
class DocumentEventHandler(
    private val document: PdfFile,
    private val newName: String,
    private val controller: PdfListAdapter,
    private val index: Int
) : (RenameResult) -> Unit {

    override fun invoke(result: RenameResult) {
        when (result) {
            RenameResult.SUCCESS -> {
                // The name is set before the notify is posted, so the row that is bound again
                // reads newName.
                document.name = newName
                (controller.context as AppCompatActivity).runOnUiThread { // refresh the renamed row
                    controller.notifyItemChanged(index)
                }
            }

            RenameResult.NAME_ALREADY_EXISTS -> {
                (controller.context as AppCompatActivity).runOnUiThread(ToastMessageRunnable(controller, 1))
            }

            // A failed rename and a missing file share the same message.
            RenameResult.FAILED, RenameResult.FILE_NOT_FOUND -> {
                (controller.context as AppCompatActivity).runOnUiThread(ToastMessageRunnable(controller, 1))
            }
        }
    }
}
