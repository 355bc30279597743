package pdfrender;

import com.github.barteksc.pdfviewer.PDFView;

import pdfsource.PdfConfig;

/**
 * Loads a document into a PDFView through the viewer library's configurator.
 */
public final class PdfRenderer {
    public final PDFView pdfView;
    public final PdfConfig config;
    /**
     * These are false and 0 until set. load reads them when called, so set them first.
     */
    public boolean enabled;
    public int spacing;

    public PdfRenderer(PDFView pdfView, PdfConfig config) {
        this.pdfView = pdfView;
        this.config = config;
    }

    /** Loads the source, with swiping on when enabled and the given spacing between pages. */
    public final void load() {
        pdfView.fromUri(config.source).enableSwipe(enabled).spacing(spacing).load();
    }
}
