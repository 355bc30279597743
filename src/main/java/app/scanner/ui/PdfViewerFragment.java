/*
 * Displays a PDF document with its name in a toolbar whose navigation button goes up. onCreate
 * reads doc_name and doc_uri from the arguments, and onViewCreated sets the title and, only when a
 * URI was given, builds a PdfConfig with that URI as its source and has a PdfRenderer load it into
 * the PDFView.
 */
package app.scanner.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import fragment.BaseFragment;
import listeners.NavigateUpListener;
import pdfrender.PdfRenderer;
import pdfsource.PdfConfig;
import runtime.Checks;

public final class PdfViewerFragment extends BaseFragment {
    public Uri docUri;
    public String docName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            docName = args.getString("doc_name");
            // Both fields stay null when there are no arguments, which leaves the title empty and
            // skips loading.
            docUri = args.getParcelable("doc_uri");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.checkParameter(view, "view");
        View fView = requireView();
        ((Toolbar) fView.findViewById(R.id.topAppBar)).setNavigationOnClickListener(new NavigateUpListener(5, this));
        ((TextView) fView.findViewById(R.id.txtDocName)).setText(docName);
        PDFView pdfView = (PDFView) fView.findViewById(R.id.pdfView);
        Uri uri = docUri;
        if (uri != null) {
            pdfView.getClass();

            PdfConfig pdf = new PdfConfig(20, false);
            pdf.source = uri;

            // The renderer is configured before load() is called, so the enabled flag and a
            // spacing of 5 take effect for this load.
            PdfRenderer renderer = new PdfRenderer(pdfView, pdf);
            renderer.enabled = true;
            renderer.spacing = 5;
            renderer.load();
        }
    }
}
