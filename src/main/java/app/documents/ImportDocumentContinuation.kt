package app.documents

import android.content.Context
import android.net.Uri
import documentscanner.activities.MainActivity

// Imports the document through the activity's document manager, then clears the pending import.
suspend fun importDocument(
    activity: MainActivity,
    context: Context,
    uri: Uri,
    documentTitle: String,
) {
    val uiInteraction = FilenameUiHandler(activity, context)

    activity.documentListUtil.importDocument(
        context,
        uiInteraction,
        documentTitle,
        uri,
    )
    // Cleared only after the import call returns, so a thrown import leaves the pending URI set.
    activity.pendingImportUri = null
}
