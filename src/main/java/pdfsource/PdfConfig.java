package pdfsource;

import android.net.Uri;

/**
 * The document a PdfRenderer loads. The two constructor values are the callers' form; nothing here
 * depends on them.
 */
public final class PdfConfig {
    /**
     * Null until set. Set it before PdfRenderer.load, which hands it to fromUri.
     */
    public Uri source;

    public PdfConfig(int id, boolean flag) {
    }
}
