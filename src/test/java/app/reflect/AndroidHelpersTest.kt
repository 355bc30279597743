/*
 * Robolectric tests for small Android helpers, each called directly with inputs worked out by hand
 * and compared with the expected numbers. They cover focus-search geometry, text layout settings
 * on a compat text view, action-mode callback wrapping, an animator set's total span, cursor
 * column lookup, Kotlin class mapping, hiding a view, and tagging a view tree with listener
 * holders. No activity is started; views are built on the application context.
 */
package app.reflect

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.database.MatrixCursor
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_FORWARD
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.widget.FrameLayout
import android.widget.TextView
import actionmode.WrappedActionModeCallback
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewtags.ListenerHolder
import widget.CompatTextView

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun focusSearchGeometry() {
        val focused = Rect(0, 0, 50, 100)
        // Focused right edge 50 and candidate left edge 80 give a gap of 30.
        assertEquals(30, FocusSearchHelper.getEdgeGap(FOCUS_RIGHT, focused, Rect(80, 0, 120, 100)))
        // The candidate starts at 40, inside the focused rect, so the gap is 0 rather than -10.
        assertEquals(0, FocusSearchHelper.getEdgeGap(FOCUS_RIGHT, focused, Rect(40, 0, 120, 100)))
        // The centers are at (5, 10) and (5, 35), which are 25 apart.
        assertEquals(25, FocusSearchHelper.getCenterDistance(FOCUS_LEFT, Rect(0, 0, 10, 20), Rect(0, 30, 10, 40)))
        // The candidate lies left of the focused rect, and its top at 100 only touches the focused
        // bottom at 100, which still counts as overlapping.
        assertTrue(FocusSearchHelper.isInDirectionOverlapping(FOCUS_LEFT, focused, Rect(-50, 100, -10, 150)))
        // The candidate starts at x 51, one past the focused right edge of 50, so it is outside
        // the vertical beam.
        assertFalse(FocusSearchHelper.isInDirectionOverlapping(FOCUS_UP, focused, Rect(51, -50, 80, -10)))
        // The top at 50 is inside the focused rect and the bottom at 150 is past its bottom of
        // 100, so the candidate is partly below.
        assertTrue(FocusSearchHelper.isPartiallyInDirection(FOCUS_DOWN, focused, Rect(0, 50, 50, 150)))
        // The bottom at 90 stays inside the focused bottom of 100, so the candidate is not partly
        // below.
        assertFalse(FocusSearchHelper.isPartiallyInDirection(FOCUS_DOWN, focused, Rect(0, -50, 50, 90)))

        // DOWN, with the best fully below: the candidate's gap of 10 beats the best's far-edge gap of 50, 200 does not.
        val source = Rect(0, 0, 100, 100)
        // Its top at 120 lies fully below the source bottom of 100, and it is horizontally outside
        // the beam.
        val bestBelow = Rect(200, 120, 300, 150)
        assertTrue(FocusSearchHelper.isBetterFocusCandidate(FOCUS_DOWN, source, Rect(0, 110, 100, 200), bestBelow))
        assertFalse(FocusSearchHelper.isBetterFocusCandidate(FOCUS_DOWN, source, Rect(0, 300, 100, 400), bestBelow))
        // A best that is not fully below loses to the candidate at once.
        assertTrue(FocusSearchHelper.isBetterFocusCandidate(FOCUS_DOWN, source, Rect(0, 300, 100, 400), Rect(200, 50, 300, 150)))
        // LEFT: the candidate alone in the beam wins, however far it is.
        assertTrue(FocusSearchHelper.isBetterFocusCandidate(FOCUS_LEFT, source, Rect(-500, 0, -400, 100), Rect(-50, 200, -10, 300)))
        // A best that overlaps already keeps its place.
        assertFalse(FocusSearchHelper.isBetterFocusCandidate(FOCUS_LEFT, source, Rect(-50, 0, -10, 100), Rect(-90, 0, -60, 100)))

        // FOCUS_FORWARD is not one of the four geometric directions, so each helper rejects it,
        // even with empty rects.
        val rect = Rect()
        assertThrows(IllegalArgumentException::class.java) { FocusSearchHelper.getEdgeGap(FOCUS_FORWARD, rect, rect) }
        assertThrows(IllegalArgumentException::class.java) { FocusSearchHelper.getCenterDistance(FOCUS_FORWARD, rect, rect) }
        assertThrows(IllegalArgumentException::class.java) { FocusSearchHelper.isInDirectionOverlapping(FOCUS_FORWARD, rect, rect) }
        assertThrows(IllegalArgumentException::class.java) { FocusSearchHelper.isPartiallyInDirection(FOCUS_FORWARD, rect, rect) }
        assertThrows(IllegalArgumentException::class.java) { FocusSearchHelper.isBetterFocusCandidate(FOCUS_FORWARD, rect, rect, Rect(5, 5, 6, 6)) }
    }

    @Test
    fun textCompat() {
        val view = CompatTextView(context)
        // Params built from the view must match the view's own direction and break strategy.
        val params = TextCompat.buildTextLayoutParams(view).params
        assertEquals(view.textMetricsParams.textDirection, params.textDirection)
        assertEquals(view.breakStrategy, params.breakStrategy)

        TextCompat.setFirstBaselineToTopHeight(view, 40)
        assertEquals(40, view.firstBaselineToTopHeight)
        val fontBottom = view.paint.fontMetricsInt.bottom
        // Bottom padding is the requested height minus the font's bottom metric, so fontBottom +
        // 12 leaves 12.
        TextCompat.setLastBaselineToBottomHeight(view, fontBottom + 12)
        assertEquals(12, view.paddingBottom)
        // With a null argument, getFontMetricsInt returns the font's line spacing; asking for 5
        // more than that gives an extra of 5 with multiplier 1.
        val spacing = view.paint.getFontMetricsInt(null)
        TextCompat.setLineHeightCompat(view, spacing + 5)
        assertEquals(5f, view.lineSpacingExtra)
        assertEquals(1f, view.lineSpacingMultiplier)
        // Negative heights are rejected instead of being applied.
        assertThrows(IllegalArgumentException::class.java) { TextCompat.setLineHeightCompat(view, -1) }
        assertThrows(IllegalArgumentException::class.java) { TextCompat.setFirstBaselineToTopHeight(view, -1) }

        val callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = true
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        // Wrapping returns the same callback here, and unwrapping gives back the inner callback of
        // a WrappedActionModeCallback or the argument itself when it is not wrapped.
        assertSame(callback, TextCompat.wrapActionModeCallback(callback, view))
        assertSame(callback, TextCompat.unwrapActionModeCallback(WrappedActionModeCallback(callback, view)))
        assertSame(callback, TextCompat.unwrapActionModeCallback(callback))
    }

    @Test
    fun animatorSetSpansTheLongestChild() {
        // One animator ends at 100 + 200 = 300 ms and the other at 0 + 250 = 250 ms, so the set
        // spans 300.
        val animators = arrayListOf<Any>(
            ValueAnimator.ofInt(0, 1).apply { startDelay = 100; duration = 200 },
            ValueAnimator.ofInt(0, 1).apply { startDelay = 0; duration = 250 },
        )
        AnimatorSequenceHelper.playTogetherWithFullDuration(AnimatorSet(), animators)
        // The helper adds one animator to the list, and its first element lasts the full 300 ms.
        assertEquals(3, animators.size)
        assertEquals(300L, (animators[0] as ValueAnimator).duration)
        val none = arrayListOf<Any>()
        // An empty list still gets a single animator, which lasts 0 ms.
        AnimatorSequenceHelper.playTogetherWithFullDuration(AnimatorSet(), none)
        assertEquals(0L, (none.single() as ValueAnimator).duration)
    }

    @Test
    fun cursorColumnFallsBackToTheQuotedName() {
        // The second column name is stored with backquotes.
        val cursor = MatrixCursor(arrayOf("id", "`name`"))
        assertEquals(0, CursorColumnHelper.getColumnIndexSafe(cursor, "id"))
        // "name" has no plain match, so the lookup falls back to the backquoted form at index 1.
        assertEquals(1, CursorColumnHelper.getColumnIndexSafe(cursor, "name"))
        // When neither the plain nor the quoted form exists, the lookup throws instead of
        // returning -1.
        assertThrows(IllegalArgumentException::class.java) { CursorColumnHelper.getColumnIndexSafe(cursor, "size") }
    }

    @Test
    fun kotlinClassesAndViews() {
        // The plain mapping gives the primitive int class, while getJavaObjectType gives the boxed
        // class; for String both are the same class.
        assertEquals(Int::class.javaPrimitiveType, Int::class.getJavaClass())
        assertEquals(Integer::class.java, Int::class.getJavaObjectType())
        assertEquals(java.lang.Boolean::class.java, Boolean::class.getJavaObjectType())
        assertEquals(String::class.java, String::class.getJavaObjectType())

        val view = TextView(context)
        // Hiding uses GONE, so the view also stops taking up layout space.
        ViewVisibilityKt.hideView(view)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun viewTreeTagsGoOnEveryViewAndAListenerFails() {
        val child = TextView(context)
        val nested = FrameLayout(context).apply { addView(TextView(context)) }
        val parent = FrameLayout(context).apply { addView(child); addView(nested) }
        // Tags the parent and every descendant, the nested ones included, with a ListenerHolder
        // under the same id.
        ViewTreeTagsKt.checkViewTags(parent)
        val views = listOf(parent, child, nested, nested.getChildAt(0))
        assertTrue(views.all { it.getTag(R.id.view_tree_listeners) is ListenerHolder })

        (nested.getChildAt(0).getTag(R.id.view_tree_listeners) as ListenerHolder).listeners.add(Any())
        // Once a holder contains an element that is not a listener, the next check of the tree
        // throws ClassCastException.
        assertThrows(ClassCastException::class.java) { ViewTreeTagsKt.checkViewTags(parent) }
    }
}
