package app.pdfviewer

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PdfFile

suspend fun loadThumbnail(
    controller: PdfListAdapter, document: PdfFile, uri: String, holder: PdfViewHolder
) {
    // Rendering runs on the IO dispatcher; the cache write and view updates continue on the
    // caller's context.
    val image = withContext(Dispatchers.IO, ThumbnailRenderTask(controller, document, null) as suspend CoroutineScope.() -> Bitmap?)
    if (image != null) {
        ThumbnailCache.cache.put(uri, image)
        // The holder shows the bitmap only while it is still bound to this file (its tag).
        holder.thumbnail.takeIf { it.tag == uri }?.apply {
            // Starting at zero alpha makes the bitmap fade in over 300 ms rather than pop.
            alpha = 0f
            setImageBitmap(image)
            animate().alpha(1f).setDuration(300).start()
        }
    }
}
