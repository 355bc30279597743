package app.documents

import documentscanner.activities.MainActivity
import java.io.File

suspend fun loadDocuments(activity: MainActivity): ArrayList<File> {
    val documents = activity.documentListUtil.listDocuments(activity)
    // Copies into a new ArrayList so callers get a mutable list of their own.
    return ArrayList(documents)
}
