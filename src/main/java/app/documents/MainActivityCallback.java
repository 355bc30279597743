package app.documents;

import D3.l_2;

import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import b.H_2;

import b0.B_2;
import b0.p_2;

import d.j_2;

import documentscanner.activities.MainActivity;

import models.PdfFile;

import documentscanner.pdf.AdManager;

import ui.DocumentViewFragment;

/**
 * One callback class serves three roles picked by type: 0 handles back presses, 1 opens a PDF, any
 * other value launches an intent sender.
 */
public final class MainActivityCallback implements l_2 {
    public final int type;
    public final Object target;

    public MainActivityCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object h(Object obj) {
        int kind = this.type;
        Object captured = this.target;
        switch (kind) {
            case 0:
                H_2 callback = (H_2) obj;
                int marker = MainActivity.STATIC_MARKER;
                MainActivity mainActivity = (MainActivity) captured;
                E3.e.e(mainActivity, "this$0");
                E3.e.e(callback, "$this$addCallback");
                // Exit only on a second back press within two seconds
                long currentTimeMillis = System.currentTimeMillis();
                // A press more than two seconds after the last one only shows the toast and
                // restarts the window.
                if (currentTimeMillis - mainActivity.lastBackPressTime < 2000) {
                    mainActivity.finish();
                } else {
                    Toast.makeText(mainActivity, 2131820846, 0).show();
                    mainActivity.lastBackPressTime = currentTimeMillis;
                }
                return s3.g_2.c;
            case 1:
                PdfFile pdfFile = (PdfFile) obj;
                MainActivity hostActivity = (MainActivity) captured;
                AdManager adManager = hostActivity.adsManager;
                if (adManager == null) {
                    E3.e.g("adsManager");
                    throw null;
                }
                // The ad is requested before the viewer fragment is added, so both are triggered
                // by the same tap.
                adManager.showAd(hostActivity);
                B_2 fragmentUtils = hostActivity.fragmentUtils;
                if (fragmentUtils != null) {
                    String str = pdfFile.name;
                    E3.e.e(str, "name");
                    Uri uri = pdfFile.uri;
                    p_2 fragment = new DocumentViewFragment();
                    Bundle bundle = new Bundle();
                    // The viewer fragment reads the document name and URI from these argument
                    // keys, so they must match what it expects.
                    bundle.putString("doc_name", str);
                    bundle.putParcelable("doc_uri", uri);
                    fragment.R(bundle);
                    fragmentUtils.a(fragment, true);
                    break;
                } else {
                    E3.e.g("fragmentUtils");
                    throw null;
                }
            default:
                // Wraps the sender in a request with no fill-in intent and zero flags before
                // handing it to the launcher.
                IntentSender intentSender = (IntentSender) obj;
                int defaultMarker = MainActivity.STATIC_MARKER;
                d.g_2 launcher = (d.g_2) captured;
                E3.e.e(intentSender, "intentSender");
                launcher.a(new j_2(intentSender, null, 0, 0));
                break;
        }
        return s3.g_2.c;
    }
}
