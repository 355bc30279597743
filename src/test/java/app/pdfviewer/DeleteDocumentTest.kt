/*
 * Tests deleting a document through a row's menu. A helper opens the delete dialog for the first
 * row and presses one of its buttons. One test checks that the negative button keeps the file, and
 * that the positive one removes it, empties the list, shows the empty view and shows a toast. The
 * other deletes the file from the store after the list is bound, so the app's own delete fails and
 * the row stays.
 */
package app.pdfviewer

import android.content.DialogInterface
import android.view.View
import app.R
import app.TestStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeleteDocumentTest {
    private fun pressInDeleteDialog(activity: documentscanner.activities.MainActivity, button: Int) {
        TestStore.menuDialog(activity, 0, R.id.action_delete).getButton(button).performClick()
    }

    @Test
    fun deletesTheOnlyDocumentAndShowsTheEmptyView() {
        TestStore.register()
        TestStore.insert("old.pdf", 1_700_000_000)
        val activity = TestStore.startMain()

        pressInDeleteDialog(activity, DialogInterface.BUTTON_NEGATIVE)
        // One looper pass lets any work started by the negative button run before the store is
        // checked.
        TestStore.idleUntil { true }
        assertEquals(listOf("old.pdf"), TestStore.names())

        pressInDeleteDialog(activity, DialogInterface.BUTTON_POSITIVE)
        // Waits on the adapter because the delete completes asynchronously.
        TestStore.idleUntil { activity.adapter.itemCount == 0 }
        assertEquals(emptyList<String>(), TestStore.names())
        assertEquals(View.VISIBLE, activity.emptyView.visibility)
        assertEquals(activity.getString(R.string.deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun keepsTheRowWhenTheStoreRefusesTheDelete() {
        TestStore.register()
        val uri = TestStore.insert("gone.pdf", 1_700_000_000)
        val activity = TestStore.startMain()
        // Removes the row directly through the resolver, so the store no longer has this URI when
        // the app tries to delete it.
        RuntimeEnvironment.getApplication().contentResolver.delete(uri, null, null)

        pressInDeleteDialog(activity, DialogInterface.BUTTON_POSITIVE)
        // Waits for any toast, because the failure is reported only after the delete attempt
        // returns.
        TestStore.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.unable_to_delete), ShadowToast.getTextOfLatestToast())
        // The row is still shown, because a failed delete leaves the list as it was.
        assertEquals(listOf("gone.pdf"), TestStore.rowNames(activity))
    }
}
