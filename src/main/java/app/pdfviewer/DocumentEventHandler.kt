package app.pdfviewer

import androidx.appcompat.app.AppCompatActivity
import documentscanner.pdf.RenameResult
import model.PdfFile

/**
 * Callback for a rename: updates the model and list row on success, otherwise shows a toast chosen
 * by index; all UI work is posted to the main thread.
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
                // The name is changed only after the rename reports success, so a failed rename
                // leaves the row unchanged.
                document.name = newName
                (controller.context as AppCompatActivity).runOnUiThread { // refresh the renamed row
                    controller.notifyItemChanged(index)
                }
            }

            RenameResult.FAILURE_DUPLICATE -> {
                (controller.context as AppCompatActivity).runOnUiThread(ToastMessageRunnable(controller, 0))
            }

            // Both a generic failure and a missing extension share the same message.
            RenameResult.FAILURE, RenameResult.FAILURE_NO_EXTENSION -> {
                (controller.context as AppCompatActivity).runOnUiThread(ToastMessageRunnable(controller, 1))
            }
        }
    }
}
