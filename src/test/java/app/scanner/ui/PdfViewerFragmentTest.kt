/*
 * Opens a stored two-page PDF by tapping its row, waits for PdfViewerFragment, and checks its name
 * and that PDFView loaded both pages. It then taps the toolbar's navigation button, waits for the
 * viewer to go and checks that the document list shows again.
 */
package app.scanner.ui

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.R
import app.TestStore
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfViewerFragmentTest {
    @Test
    fun rowTapShowsTheDocumentsPagesAndNavigationReturnsToTheList() {
        TestStore.register()
        TestStore.insert("report.pdf", 1_700_000_000, TestStore.pdfBytes(pages = 2))
        val activity = TestStore.startMain()
        activity.rvDocuments.getChildAt(0).performClick()
        TestStore.idleUntil { activity.supportFragmentManager.fragments.any { it is PdfViewerFragment } }
        val viewer = activity.supportFragmentManager.fragments.filterIsInstance<PdfViewerFragment>().single()
        assertEquals("report.pdf", viewer.requireView().findViewById<TextView>(R.id.txtDocName)!!.text.toString())
        val pdfView = viewer.requireView().findViewById<PDFView>(R.id.pdfView)!!
        // PDFView loads in the background, so pageCount stays 0 until the file is read.
        TestStore.idleUntil { pdfView.pageCount > 0 }
        assertEquals(2, pdfView.pageCount)

        // The navigation icon must be the toolbar's only ImageButton child, or single() fails.
        val toolbar = viewer.requireView().findViewById<Toolbar>(R.id.topAppBar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        TestStore.idleUntil { activity.supportFragmentManager.fragments.none { it is PdfViewerFragment } }
        assertTrue(activity.rvDocuments.isShown)
    }
}
