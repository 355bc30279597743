/*
 * Tests two outgoing intents. Sharing a row through its menu must start a chooser that wraps an
 * ACTION_SEND-style intent carrying the row's URI, the PDF type and a read grant. Clicking a row
 * listener for the test app's own package must start that app's MainActivity.
 */
package app.pdfviewer

import android.content.Intent
import android.net.Uri
import app.R
import app.TestStore
import documentscanner.activities.MainActivity
import helpers.IntentManager
import model.AppEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareAndOpenAppTest {
    @Test
    fun sharesTheRowsDocument() {
        TestStore.register()
        val uri = TestStore.insert("share.pdf", 1_700_000_000)
        val activity = TestStore.startMain()
        TestStore.clickMenuItem(activity, 0, R.id.action_share)

        // Share starts the chooser directly, so the next started activity is the chooser itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Masks the flags so that only the read-grant bit is compared, whatever other flags are
        // set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun opensAnInstalledAppByItsPackage() {
        TestStore.register()
        val activity = TestStore.startMain()
        // A null view is accepted here; the start comes from the package held by the entry.
        RowClickListener(2, IntentManager(activity, 28), AppEntry(activity.packageName)).onClick(null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
