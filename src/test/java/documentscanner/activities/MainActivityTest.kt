/*
 * Checks the main screen's document list against rows put into the test store: the empty view when
 * there are none, order with the newest first, and thumbnails rendered through ThumbnailCache.
 * Tests that count cache entries or watch a render clear the cache first, because it is static and
 * outlives one activity.
 */
package documentscanner.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.TestStore
import app.pdfviewer.PdfViewHolder
import app.pdfviewer.ThumbnailCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each test starts with the store registered, before any insert or start.
     */
    @Before
    fun registerStore() {
        TestStore.register()
    }

    @Test
    fun startsAndShowsTheEmptyViewWithoutDocuments() {
        val activity = TestStore.startMain()
        assertEquals(View.VISIBLE, activity.emptyView.visibility)
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun listsTheDocumentsNewestFirstWithThumbnails() {
        ThumbnailCache.cache.evictAll()
        TestStore.insert("older.pdf", 1_700_000_000)
        // 86,400 seconds, one day, after older.pdf, so newer.pdf must be listed first.
        TestStore.insert("newer.pdf", 1_700_086_400)
        val activity = TestStore.startMain()
        val rows = activity.rvDocuments
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }
        assertEquals(listOf("newer.pdf", "older.pdf"), names)
        assertEquals(View.GONE, activity.emptyView.visibility)
        TestStore.idleUntil { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<ImageView>(R.id.thumbnail)!!.drawable != null } }
        // One cache entry per listed document.
        assertEquals(2, ThumbnailCache.cache.snapshot().size)
    }

    @Test
    fun aReboundRowShowsNoOtherFilesThumbnail() {
        ThumbnailCache.cache.evictAll()
        val good = TestStore.insert("good.pdf", 1_700_086_400)
        // These bytes are not a PDF, so this row gets no thumbnail.
        TestStore.insert("broken.pdf", 1_700_000_000, "not a pdf".toByteArray())
        val activity = TestStore.startMain()
        // Row 0 is good.pdf, the newer file.
        val holder = activity.rvDocuments.getChildViewHolder(activity.rvDocuments.getChildAt(0)) as PdfViewHolder
        TestStore.idleUntil { holder.thumbnail.drawable != null }
        // A holder that showed good.pdf, bound to a file with no cached thumbnail, shows none.
        activity.adapter.bindViewHolder(holder, 1)
        // Position 1 is broken.pdf, so the thumbnail left from good.pdf must be cleared.
        assertNull(holder.thumbnail.drawable)
        // A render that finishes after its holder was bound to another file leaves that holder alone.
        ThumbnailCache.cache.evictAll()
        // Binding to good.pdf starts a render that is still running when the holder is bound to
        // broken.pdf.
        activity.adapter.bindViewHolder(holder, 0)
        activity.adapter.bindViewHolder(holder, 1)
        // The cache is keyed by the file's URI string; once good.pdf's render is stored, the
        // holder must still show nothing.
        TestStore.idleUntil { ThumbnailCache.cache.get(good.toString()) != null }
        assertNull(holder.thumbnail.drawable)
    }
}
