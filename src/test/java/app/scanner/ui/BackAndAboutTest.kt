/*
 * Drives the main screen's back handling and its About sheet under Robolectric, with a store
 * registered through TestStore. Back presses are timed by moving the activity's lastBackPressTime
 * back rather than by waiting, so the two-second window is tested without sleeping. clickInAbout
 * opens the sheet, checks its version line, clicks one button, waits until the sheet has closed
 * and returns the intent started by the click; the About test calls it once per button on the same
 * activity.
 */
package app.scanner.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import app.R
import app.TestStore
import documentscanner.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackAndAboutTest {
    @Test
    fun backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        TestStore.register()
        val activity = TestStore.startMain()

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast())

        // Moved back 2500 ms, the gap exceeds two seconds, so this press starts over and shows a
        // second toast instead of closing.
        activity.lastBackPressTime -= 2500 // the first press was 2.5 s ago
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())

        // This press comes within two seconds of the previous one, so it finishes the activity.
        activity.lastBackPressTime -= 1500 // the second press was 1.5 s ago
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * singleOrNull gives null when no sheet is attached, and also when more than one is.
     */
    private fun MainActivity.about() = supportFragmentManager.fragments.filterIsInstance<AboutDialogFragment>().singleOrNull()

    /** Opens the About sheet, clicks one of its buttons and gives the intent that the click started. */
    private fun clickInAbout(activity: MainActivity, button: Int): Intent {
        activity.findViewById<View>(R.id.btn_about)!!.performClick()
        // The click only schedules the sheet, so the test waits until its view exists.
        TestStore.idleUntil { activity.about()?.view != null }
        assertEquals(activity.getString(R.string.version, "1.0"), activity.about()!!.requireView().findViewById<TextView>(R.id.version)!!.text.toString())
        activity.about()!!.requireView().findViewById<View>(button)!!.performClick()
        TestStore.idleUntil { activity.about() == null }
        // nextStartedActivity removes the intent it returns, so each call sees only the intent of
        // its own click.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachAboutButtonStartsItsIntentAndClosesTheSheet() {
        TestStore.register()
        val activity = TestStore.startMain()
        val store = "http://play.google.com/store/apps/details?id=${activity.packageName}"

        // Share and feedback arrive as choosers; the intent they wrap is read from EXTRA_INTENT.
        val share = clickInAbout(activity, R.id.share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))

        // Rate starts its market intent directly, without a chooser.
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), clickInAbout(activity, R.id.rate).data)

        val mail = clickInAbout(activity, R.id.feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(activity.getString(R.string.feedback_from, activity.getString(R.string.app_name)), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Please write your feedback below:\n\n-----"))
        assertTrue(text.lines().containsAll(listOf("App Version: 1.0", "Device: ${Build.MANUFACTURER} ${Build.MODEL}")))
        // No line of the mail body may begin with a space.
        assertTrue(text.lines().none { it.startsWith(" ") })

        assertEquals(Uri.parse("https://company.example/privacy-policy/"), clickInAbout(activity, R.id.privacy).data)
    }
}
