package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for ML Kit's scan result (Play services, not served here): the PDF is the document that
 * the picker returned.
 */
public final class GmsDocumentScanningResult {
    private final Pdf pdf;

    private GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    /** The result in an activity result's intent, or null when it carries no document. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return new GmsDocumentScanningResult(new Pdf(data.getData()));
    }

    public Pdf getPdf() {
        return pdf;
    }

    /** The scanned PDF. */
    public static final class Pdf {
        private final Uri uri;

        Pdf(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
