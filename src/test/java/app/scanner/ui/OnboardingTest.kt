/*
 * Checks the first-run slides and the fragment that shows one slide. shownTitle finds the visible
 * page by the tag "f" plus the pager's current item, the tag FragmentStateAdapter gives its pages
 * when item ids are the default positions, and reads its title. The first test walks from slide
 * one to four with Next, checks that back presses are swallowed meanwhile, and that a later start
 * skips the slides once Done was clicked. The second adds PageInfoFragment directly with the
 * numbers 1 to 4, with no number and with 5.
 */
package app.scanner.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.TestStore
import documentscanner.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private fun MainActivity.onboarding() = supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().singleOrNull()

    private fun MainActivity.shownTitle(): String {
        val pager = onboarding()!!.requireView().findViewById<ViewPager2>(R.id.onboarding_pager)!!
        val page = supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
        return page.requireView().findViewById<TextView>(R.id.txtTitle)!!.text.toString()
    }

    @Test
    fun firstStartShowsTheSlidesUntilDone() {
        TestStore.register()
        val activity = TestStore.startMain(onboarded = false)
        // The pager creates its first page after the onboarding view, so both must exist before a
        // title can be read.
        TestStore.idleUntil { activity.onboarding()?.view != null && activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals(activity.getString(R.string.slides_1_title), activity.shownTitle())
        // Two quick presses would leave the main screen otherwise; while the slides show, they
        // neither finish the activity nor show the exit toast.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getLatestToast())

        val root = activity.onboarding()!!.requireView()
        // Three Next clicks move from slide 1 to slide 4, with an idle pass after each.
        repeat(3) { root.findViewById<View>(R.id.onboarding_next)!!.performClick(); TestStore.idleUntil { true } }
        assertEquals(activity.getString(R.string.slides_4_title), activity.shownTitle())
        // On the last slide Done replaces Next.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.onboarding_done)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.onboarding_next)!!.visibility)

        root.findViewById<View>(R.id.onboarding_done)!!.performClick()
        TestStore.idleUntil { activity.onboarding() == null }
        // This start goes through Robolectric rather than TestStore.startMain, which takes an
        // onboarded flag, so only what Done stored can keep the slides hidden.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestStore.idleUntil { true }
        assertNull(again.onboarding())
    }

    @Test
    fun eachPageNumberShowsItsSlide() {
        TestStore.register()
        val activity = TestStore.startMain()
        fun page(number: Int?): View {
            // With a null number the fragment gets no arguments at all.
            val fragment = PageInfoFragment().apply { if (number != null) arguments = Bundle().apply { putInt("page_number", number) } }
            // commitNow creates the view before requireView is called.
            activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
            return fragment.requireView()
        }
        val titles = listOf(R.string.slides_1_title, R.string.slides_2_title, R.string.slides_3_title, R.string.slides_4_title)
        val descriptions = listOf(R.string.slides_1_desc, R.string.slides_2_desc, R.string.slides_3_desc, R.string.slides_4_desc)
        for (number in 1..4) {
            val view = page(number)
            assertEquals(activity.getString(titles[number - 1]), view.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
            assertEquals(activity.getString(descriptions[number - 1]), view.findViewById<TextView>(R.id.txtDescription)!!.text.toString())
            assertNotNull(view.findViewById<ImageView>(R.id.icon)!!.drawable)
        }
        // A missing number and the out-of-range 5 both leave the title and description empty and
        // the icon without a drawable.
        for (missing in listOf(null, 5)) {
            val view = page(missing)
            assertEquals("", view.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
            assertEquals("", view.findViewById<TextView>(R.id.txtDescription)!!.text.toString())
            assertNull(view.findViewById<ImageView>(R.id.icon)!!.drawable)
        }
    }
}
