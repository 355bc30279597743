/*
 * Tests renaming through a row's menu and the name cleaning done by RenameClickListener. The first
 * test renames the first row, then tries a name already taken and expects a toast with nothing
 * changed. The second test calls the listener directly with a plain EditText and a dialog that
 * does nothing, then reads the name handed to its callback.
 */
package app.pdfviewer

import android.content.DialogInterface
import android.widget.EditText
import app.R
import app.TestStore
import documentscanner.pdf.RenameClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RenameDocumentTest {
    private fun renameFirstRow(activity: documentscanner.activities.MainActivity, typed: String) {
        val dialog = TestStore.menuDialog(activity, 0, R.id.action_rename)
        TestStore.editText(dialog).setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun renamesThroughTheMenuAndRefusesAnExistingName() {
        TestStore.register()
        TestStore.insert("taken.pdf", 1_700_000_000)
        // Added 86,400 seconds after taken.pdf, and it is the first row, so the renames act on
        // this file.
        TestStore.insert("scan.pdf", 1_700_086_400)
        val activity = TestStore.startMain()

        // Trimming and dropping ':' and '?' turn " Trip: receipts? " into "Trip receipts.pdf".
        renameFirstRow(activity, " Trip: receipts? ")
        TestStore.idleUntil { TestStore.rowNames(activity)[0] == "Trip receipts.pdf" }
        assertTrue("Trip receipts.pdf" in TestStore.names())

        // "taken" becomes "taken.pdf", which already exists, so the rename is refused.
        renameFirstRow(activity, "taken")
        TestStore.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.unable_to_rename), ShadowToast.getTextOfLatestToast())
        assertEquals("Trip receipts.pdf", TestStore.rowNames(activity)[0])
        // Ordered by _id, so the store still holds both files and only the first one was renamed.
        assertEquals(listOf("taken.pdf", "Trip receipts.pdf"), TestStore.names())
    }

    @Test
    fun cleansTheTypedName() {
        // Runs the listener without an activity and returns what its callback received, or an
        // empty string if the callback never ran.
        fun clean(typed: String): String {
            var given = ""
            val field = EditText(RuntimeEnvironment.getApplication()).apply { setText(typed) }
            val dialog = object : DialogInterface {
                override fun cancel() {}
                override fun dismiss() {}
            }
            RenameClickListener(field) { name: Any? -> given = name as String }.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            return given
        }
        // Each of the nine characters backslash, slash, colon, star, question mark, quote,
        // less-than, greater-than and vertical bar is removed.
        assertEquals("abcdefghi.pdf", clean("a\\b/c:d*e?f\"g<h>i|"))
        // Spaces are trimmed, and an existing ".PDF" ending is not doubled but replaced by ".pdf".
        assertEquals("Report.pdf", clean("  Report.PDF "))
        // When cleaning leaves nothing, the name falls back to "Document_" followed by digits.
        assertTrue(clean("  ?* ").matches(Regex("Document_\\d+\\.pdf")))
    }
}
