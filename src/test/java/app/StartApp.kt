package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches MainActivity under Robolectric with the stand-ins registered,
 * prints what the list shows and saves a screenshot. Its input is the PDFs in -Dpdfs (default samples/).
 * Onboarding counts as done unless -Donboarded=false; the screenshot goes to -Dscreenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestStore.register()
        // listFiles gives null for a missing or unreadable folder; orEmpty turns that into no
        // documents.
        val pdfs = File(System.getProperty("pdfs", "samples")).listFiles { file -> file.name.endsWith(".pdf", true) }
        // Sorted by name for a stable insert order. date_added is in seconds, so 1700000000123 ms
        // becomes 1700000000.
        pdfs.orEmpty().sorted().forEach { TestStore.insert(it.name, it.lastModified() / 1000, it.readBytes()) }
        val activity = TestStore.startMain(System.getProperty("onboarded", "true").toBoolean())
        val list = activity.rvDocuments
        // Waits until every shown row has its thumbnail, so the screenshot shows them. It fails
        // after the idleUntil limit.
        TestStore.idleUntil { (0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.thumbnail)!!.drawable != null } }
        if (activity.emptyView.visibility == View.VISIBLE) println("The list is empty.")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println("${row.findViewById<TextView>(R.id.name)!!.text}  |  ${row.findViewById<TextView>(R.id.size)!!.text}")
        }

        val screen = activity.window.decorView
        // Drawn from decorView, so the image holds the whole window, not just the list.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshot", "target/screenshot.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
