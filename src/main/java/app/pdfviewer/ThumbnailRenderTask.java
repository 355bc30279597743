package app.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import common.VoidResult;

import continuations.ResumeHandle;

import functions.BinaryFunction;

import lambdas.SuspendBlock;

import model.PdfFile;

import tasks.TaskScope;

/**
 * Background block that renders one file's thumbnail; create and apply build a fresh copy for each
 * run.
 */
public final class ThumbnailRenderTask extends SuspendBlock implements BinaryFunction {
    public final PdfListAdapter adapter;
    public final PdfFile item;

    public ThumbnailRenderTask(PdfListAdapter adapter, PdfFile item, ResumeHandle completion) {
        this.adapter = adapter;
        this.item = item;
        super(completion);
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        return new ThumbnailRenderTask(this.adapter, this.item, completion);
    }

    // Renders the first page of the PDF into a bitmap; null when it cannot be read.
    @Override
    public final Object execute(Object result) {
        Context context = this.adapter.context;
        Uri uri = this.item.uri;
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // A null descriptor or an empty document leaves the result null.
            if(descriptor != null) {
                PdfRenderer renderer = new PdfRenderer(descriptor);
                if(renderer.getPageCount() > 0) {
                    PdfRenderer.Page page = renderer.openPage(0);
                    // The bitmap is the page's own size, so a large page gives a large bitmap.
                    Bitmap rendered = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    // Render mode 1 is display quality.
                    page.render(rendered, null, null, 1);
                    page.close();
                    // The descriptor and renderer are closed only on the success path; if
                    // rendering throws, they stay open.
                    renderer.close();
                    bitmap = rendered;
                }
            }
        }
        catch(Exception throwable) {
            throwable.printStackTrace();
        }
        return bitmap;
    }

    @Override  // functions.BinaryFunction
    public final Object apply(Object scope, Object completion) {
        return ((ThumbnailRenderTask)this.create(((TaskScope)scope), ((ResumeHandle)completion))).execute(VoidResult.INSTANCE);
    }
}
