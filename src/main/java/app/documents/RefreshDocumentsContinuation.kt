/*
 * Shows the progress indicator, loads documents on the IO dispatcher, then hides the indicator,
 * toggles the empty view and installs a fresh adapter.
 */
package app.documents

import android.view.View
import app.pdfviewer.PdfListAdapter
import documentscanner.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reloads the document list off the main thread and binds a new adapter.
suspend fun refreshDocuments(activity: MainActivity) {
    activity.progressIndicator.visibility = View.VISIBLE

    // withContext switches back to the caller's dispatcher after loading, so the view changes
    // below run where this function was called.
    val documents = withContext(Dispatchers.IO) {
        loadDocuments(activity)
    }

    activity.progressIndicator.visibility = View.GONE

    // The empty view is shown only when zero documents were loaded.
    activity.emptyView.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE

    activity.adapter = PdfListAdapter(
        activity,
        activity,
        documents,
        activity.documentListUtil,
        activity.intentManager,
        MainActivityCallback(1, activity),
        MainActivityTask(activity, 1),
    )
    activity.rvDocuments.adapter = activity.adapter
}
