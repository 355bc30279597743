/*
 * One Function1 class serves three roles, chosen by the type code fixed at construction. Type 0
 * handles back presses so the activity finishes only on a second press within two seconds. Type 1
 * receives a PdfFile, first asks the activity's AdManager to show an ad if due, then pushes a
 * PdfViewerFragment carrying the file's name and uri. Any other type receives an IntentSender and
 * starts it through the captured ActivityResultLauncher. The captured object's class must match
 * the type, or the casts in invoke throw ClassCastException.
 */
package app.documents;

import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;

import app.R;
import app.scanner.ui.PdfViewerFragment;

import fragment.FragmentUtils;

import documentscanner.activities.MainActivity;
import documentscanner.pdf.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.PdfFile;

public final class MainActivityCallback implements Function1 {
    /**
     * Selects the branch in invoke; target must be a MainActivity for 0 and 1 and an
     * ActivityResultLauncher for any other value.
     */
    public final int type;
    public final Object target;

    public MainActivityCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.type;
        Object captured = this.target;
        switch (kind) {
            case 0:
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                MainActivity mainActivity = (MainActivity) captured;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // Exit only on a second back press within two seconds
                long currentTimeMillis = System.currentTimeMillis();
                // Example: last press at 10,000 ms and now 11,500 gives 1,500, under 2000, so the
                // activity finishes; at 12,500 the gap is 2,500, so a toast shows instead.
                if (currentTimeMillis - mainActivity.lastBackPressTime < 2000) {
                    mainActivity.finish();
                } else {
                    Toast.makeText(mainActivity, R.string.press_back_again, Toast.LENGTH_SHORT).show();
                    // The timestamp is only stored on the toast path, so a press after the window
                    // lapses opens a new two-second window.
                    mainActivity.lastBackPressTime = currentTimeMillis;
                }
                return Unit.INSTANCE;
            case 1:
                PdfFile pdfFile = (PdfFile) obj;
                MainActivity hostActivity = (MainActivity) captured;
                AdManager adManager = hostActivity.adsManager;
                // adsManager is a late-set property on the activity; reading it before it is
                // assigned throws here, before any fragment is created.
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
                // The ad check runs before the viewer is added, so it happens on every file open.
                adManager.showAdIfDue(hostActivity);
                FragmentUtils fragmentUtils = hostActivity.fragmentUtils;
                if (fragmentUtils != null) {
                    String str = pdfFile.name;
                    Intrinsics.checkNotNullParameter(str, "name");
                    Uri uri = pdfFile.uri;
                    Fragment fragment = new PdfViewerFragment();
                    Bundle bundle = new Bundle();
                    // The viewer fragment gets the document's name and uri through its arguments
                    // under these two keys.
                    bundle.putString("doc_name", str);
                    bundle.putParcelable("doc_uri", uri);
                    fragment.setArguments(bundle);
                    fragmentUtils.addFragment(fragment, true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentUtils");
                    throw null;
                }
            default:
                IntentSender intentSender = (IntentSender) obj;
                ActivityResultLauncher launcher = (ActivityResultLauncher) captured;
                Intrinsics.checkNotNullParameter(intentSender, "intentSender");
                // No fill-in intent and a zero flag mask and value, so the IntentSender is
                // launched exactly as given.
                launcher.launch(new IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build());
                break;
        }
        // Cases 1 and default break to this return; case 0 returns on its own.
        return Unit.INSTANCE;
    }
}
