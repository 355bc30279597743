/*
 * Lists the activity's documents and returns them copied into a new ArrayList.
 */
package app.documents

import documentscanner.activities.MainActivity
import model.PdfFile

suspend fun loadDocuments(activity: MainActivity): ArrayList<PdfFile> {
    val documents = activity.documentListUtil.listDocuments(activity)
    return ArrayList(documents)
}
