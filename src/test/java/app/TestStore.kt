package app

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import dialogs.AppDialog
import documentscanner.activities.MainActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standins.MediaStoreProvider
import java.io.ByteArrayOutputStream

/** The stand-in media store of a test, and the waits that its coroutines need. */
object TestStore {
    val files: Uri = MediaStore.Files.getContentUri("external_primary")
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    /**
     * Call this before any other method here; they all go through the resolver to this provider.
     */
    fun register(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")

    /**
     * A PDF of the given number of blank pages, as PDFBox saves it.
     */
    fun pdfBytes(pages: Int = 1): ByteArray = ByteArrayOutputStream().also { out ->
        PDDocument().use { document -> repeat(pages) { document.addPage(PDPage()) }; document.save(out) }
    }.toByteArray()

    /** Puts a PDF into the documents folder of the store, added at [dateAdded] seconds. */
    fun insert(name: String, dateAdded: Long, bytes: ByteArray = pdfBytes()): Uri {
        val values = ContentValues().apply {
            put("_display_name", name)
            put("relative_path", "Documents/Document Scanner/")
            // Seconds, not milliseconds. The list shows the newer date_added first, which the
            // rename test relies on.
            put("date_added", dateAdded)
            put("mime_type", "application/pdf")
        }
        // !! fails the test at once if the provider refuses the row.
        val uri = resolver.insert(files, values)!!
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }

    /**
     * Ordered by _id, so in insert order, not list order. An empty store gives an empty list.
     */
    fun names(): List<String> = resolver.query(files, arrayOf("_display_name"), null, null, "_id")!!.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

    fun bytes(name: String): ByteArray? {
        val id = resolver.query(files, arrayOf("_id"), "_display_name=?", arrayOf(name), null)!!.use {
            // Returns null from bytes when no row has the name. With duplicate names, the cursor's
            // first row is used.
            if (it.moveToFirst()) it.getLong(0) else return null
        }
        return resolver.openInputStream(Uri.withAppendedPath(files, id.toString()))!!.use { it.readBytes() }
    }

    /** Starts the app and waits until the list is bound; onboarding counts as done unless [onboarded] is false. */
    fun startMain(onboarded: Boolean = true): MainActivity {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("DocScanner", Context.MODE_PRIVATE)
            .edit().putBoolean("onboarded", onboarded).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reading adapter can throw before it is set; runCatching turns that into another wait
        // round.
        idleUntil { activity.progressIndicator.visibility == View.GONE && runCatching { activity.adapter }.isSuccess }
        return activity
    }

    /** Opens the row's menu and clicks the item, as a user does. */
    fun clickMenuItem(activity: MainActivity, row: Int, itemId: Int) {
        // row is a child index of the RecyclerView, so only rows on screen can be reached.
        activity.rvDocuments.getChildAt(row).findViewById<View>(R.id.menu_button)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the item listener directly rather than tapping the popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /** Opens the dialog that a row's menu item shows. */
    fun menuDialog(activity: MainActivity, row: Int, itemId: Int): AppDialog {
        clickMenuItem(activity, row, itemId)
        // The cast throws if the menu item showed no AppDialog.
        val dialog = ShadowDialog.getLatestDialog() as AppDialog
        idleUntil { dialog.isShowing }
        return dialog
    }

    /** The text field of a dialog that holds one. */
    fun editText(dialog: AppDialog): EditText = findEditText(dialog.window!!.decorView)!!

    /**
     * Depth first: the first EditText in child order wins, and the result is null when there is
     * none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    fun rowNames(activity: MainActivity): List<String> = (0 until activity.rvDocuments.childCount).map {
        activity.rvDocuments.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString()
    }

    /** Runs the main looper, letting the IO dispatcher work in between, until [done] holds. */
    fun idleUntil(done: () -> Boolean) {
        // At most 300 rounds with a 10 ms sleep each, about 3 s plus idle time, before failing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after idling, so idleUntil { true } runs the looper exactly once.
            if (done()) return
            // The sleep lets background threads post their results to the main looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
