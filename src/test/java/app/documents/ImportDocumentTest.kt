/*
 * Tests the scan-to-import flow of MainActivity against the test media store. A helper taps scan,
 * waits for the intent-sender request, and returns a scanned PDF through the activity result
 * registry, which brings up the name dialog. One test checks that the typed name is cleaned and
 * the bytes are copied. The other checks that cancelling stores nothing.
 */
package app.documents

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import app.R
import app.TestStore
import dialogs.AppDialog
import documentscanner.activities.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportDocumentTest {
    /** Taps scan and lets the scanner return the PDF; gives the name dialog that follows. */
    private fun scan(activity: MainActivity, pdf: Uri): AppDialog {
        activity.findViewById<View>(R.id.btn_scan)!!.performClick()
        // The request appears only after the click's work has run on the main looper, so the
        // helper polls for it instead of reading it at once.
        TestStore.idleUntil { shadowOf(activity).lastIntentSenderRequest != null }
        val request = shadowOf(activity).lastIntentSenderRequest
        // Sending RESULT_OK with the PDF in the intent data plays the part of the scanner
        // returning its result under the request's own code.
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(pdf))
        return ShadowDialog.getLatestDialog() as AppDialog
    }

    @Test
    fun importsTheScannedPdfUnderTheCleanedName() {
        TestStore.register()
        val activity = TestStore.startMain()
        val bytes = TestStore.pdfBytes(pages = 2)
        val scanned = Uri.fromFile(File(activity.cacheDir, "scan.pdf").apply { writeBytes(bytes) })

        val dialog = scan(activity, scanned)
        // The scanned URI is held on the activity while the name dialog is open.
        assertEquals(scanned, activity.pendingImportUri)
        // The vertical bar is removed from the typed name, so "Tax|2026" is stored as
        // "Tax2026.pdf".
        TestStore.editText(dialog).setText("Tax|2026")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Polls until the list shows exactly that one row, because the import finishes
        // asynchronously.
        TestStore.idleUntil { TestStore.rowNames(activity) == listOf("Tax2026.pdf") }
        assertArrayEquals(bytes, TestStore.bytes("Tax2026.pdf"))
        // A finished import clears the held URI.
        assertNull(activity.pendingImportUri)
    }

    @Test
    fun cancelImportsNothing() {
        TestStore.register()
        val activity = TestStore.startMain()
        val scanned = Uri.fromFile(File(activity.cacheDir, "scan.pdf").apply { writeBytes(TestStore.pdfBytes()) })

        scan(activity, scanned).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // One looper pass, so any work posted by the click runs before the store is checked.
        TestStore.idleUntil { true }
        assertEquals(emptyList<String>(), TestStore.names())
        // With nothing imported, the list stays empty and the empty view stays visible.
        assertEquals(View.VISIBLE, activity.emptyView.visibility)
    }
}
