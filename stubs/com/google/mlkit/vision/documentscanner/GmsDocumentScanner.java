package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for ML Kit's document scanner client (Play services, not served here; a real scan needs
 * a camera). Its start intent asks the system for a PDF document, so a scan here is a picked PDF.
 */
public final class GmsDocumentScanner {
    public final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        // Opens a PDF picker. ML Kit opens its camera scanner instead.
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf");
        PendingIntent pending = PendingIntent.getActivity(activity, 0, pick, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forResult(pending.getIntentSender());
    }
}
