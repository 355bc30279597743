package app.pdfviewer

import model.PdfFile

// Renames [document] to [newName] and reports the outcome back to [controller].
suspend fun renameDocument(controller: PdfListAdapter, document: PdfFile, newName: String, index: Int) {
	// The handler captures the row index now; if rows shift before the callback runs, a different
	// row gets refreshed.
	val eventHandler = DocumentEventHandler(document, newName, controller, index)
	// Suspends while the rename runs on the IO dispatcher. The handler receives its outcome.
	controller.fileManagerUtils.rename(
		controller.context,
		newName,
		eventHandler,
		document.uri
	)
}
