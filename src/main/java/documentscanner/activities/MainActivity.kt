/*
 * Sets up the main screen in onCreate: it finds the list, progress and empty views and wires the
 * scan and About buttons. It also registers the handler for the ML Kit scanner's result, then
 * loads the documents and runs ad setup on the lifecycle scope. A scan that returns a PDF opens a
 * rename dialog with a suggested name, and SaveFilenameHandler takes the chosen name. Onboarding
 * is added only on a first launch.
 */
package documentscanner.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.documents.MainActivityCallback
import app.documents.MainActivityTask
import app.documents.SaveFilenameHandler
import app.documents.refreshDocuments
import app.pdfviewer.PdfListAdapter
import app.reflect.DialogUtils
import app.scanner.ui.AboutDialogFragment
import app.scanner.ui.OnboardingFragment
import fragment.FragmentUtils
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import documentscanner.pdf.AdManager
import documentscanner.pdf.MobileAdsInitContinuation
import files.FileManagerUtils
import helpers.IntentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The main screen: the list of scanned documents, the scan button and the About sheet. */
class MainActivity : AppCompatActivity() {
    @JvmField
    var lastBackPressTime = 0L
    lateinit var adsManager: AdManager
    lateinit var fragmentUtils: FragmentUtils
    lateinit var documentListUtil: FileManagerUtils
    lateinit var intentManager: IntentManager
    lateinit var progressIndicator: View
    lateinit var emptyView: View
    lateinit var rvDocuments: RecyclerView
    lateinit var adapter: PdfListAdapter
    /**
     * Set to the scanned PDF's uri when a scan succeeds, just before the rename dialog opens.
     */
    var pendingImportUri: Uri? = null
    private lateinit var scanLauncher: ActivityResultLauncher<IntentSenderRequest>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progressIndicator = requireViewById(this, R.id.progress_indicator)
        emptyView = requireViewById(this, R.id.empty_view)
        rvDocuments = requireViewById(this, R.id.rv_documents)
        rvDocuments.layoutManager = LinearLayoutManager(this)
        adsManager = AdManager()
        fragmentUtils = FragmentUtils(this, R.id.fragment_container)
        documentListUtil = FileManagerUtils()
        intentManager = IntentManager(this, 28)

        // Added now rather than when the activity starts, so that callbacks added later (onboarding's, the
        // fragment back stack's) come first.
        onBackPressedDispatcher.addCallback(onBackPressed = MainActivityCallback(0, this) as OnBackPressedCallback.() -> Unit)
        // registerForActivityResult has to run before the activity reaches STARTED, so the
        // launcher is made here in onCreate and not inside the click handler.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val uri = GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf?.uri
            // A scan needs both RESULT_OK and a PDF uri; a cancelled scan, or one that returns no
            // PDF, does nothing.
            if (result.resultCode == RESULT_OK && uri != null) {
                pendingImportUri = uri
                // The suggested name embeds System.currentTimeMillis(), giving for example
                // Document_1234567890123.pdf, so scans made at different milliseconds get
                // different suggestions.
                DialogUtils.showRenameDialog(
                    this, "Document_${System.currentTimeMillis()}.pdf", getString(R.string.save),
                    getString(R.string.cancel), SaveFilenameHandler(this, this, uri),
                )
            }
        }
        val scanner = GmsDocumentScanning.getClient(
            GmsDocumentScannerOptions.Builder().setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF).build()
        )
        requireViewById<View>(this, R.id.btn_scan).setOnClickListener {
            // The intent sender comes back through a task listener, so the scanner opens only
            // after the client answers; MainActivityCallback then gets both the sender and the
            // launcher.
            scanner.getStartScanIntent(this).addOnSuccessListener { MainActivityCallback(2, scanLauncher).invoke(it) }
        }
        requireViewById<View>(this, R.id.btn_about).setOnClickListener {
            AboutDialogFragment().show(supportFragmentManager, "about")
        }

        // Both coroutines run on the lifecycle scope and are cancelled when the activity is
        // destroyed; one loads the document list and the other runs the ad setup.
        lifecycleScope.launch { refreshDocuments(this@MainActivity) }
        lifecycleScope.launch(
            block = MobileAdsInitContinuation(this, lifecycleScope, MainActivityTask(this, 0), null)
                as suspend CoroutineScope.() -> Unit
        )
        // Onboarding is added only when the onboarded preference in DocScanner is still false and
        // this is a fresh start. After a recreation, the fragment manager restores a fragment that
        // was already showing, so adding another would stack a second copy.
        val onboarded = getSharedPreferences("DocScanner", Context.MODE_PRIVATE).getBoolean("onboarded", false)
        if (savedInstanceState == null && !onboarded) {
            // Passing false keeps the fragment off the back stack, so popping the back stack does
            // not remove it.
            fragmentUtils.addFragment(OnboardingFragment(), false)
        }
    }

    /** The last document was deleted: the empty view shows. */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }
}
