/*
 * A coroutine body that renders the first page of an item's PDF at the page's own size and returns
 * the bitmap, or null. create copies the adapter and item into a fresh instance for each run, and
 * invoke runs that instance's body directly, so the file reading and rendering happen on the
 * thread that calls invoke.
 */
package app.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.PdfFile;

public final class ThumbnailRenderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfListAdapter adapter;
    public final PdfFile item;

    public ThumbnailRenderTask(PdfListAdapter adapter, PdfFile item, Continuation completion) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThumbnailRenderTask(this.adapter, this.item, completion);
    }

    // Renders the first page of the PDF into a bitmap; null when it cannot be read.
    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.adapter.context;
        Uri uri = this.item.uri;
        Bitmap bitmap = null;
        // The descriptor, renderer and page are closed however rendering ends.
        try(ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // A null descriptor skips rendering and null is returned.
            if(descriptor != null) {
                try(PdfRenderer renderer = new PdfRenderer(descriptor)) {
                    // A document with no pages has no page 0, so it gets no thumbnail.
                    if(renderer.getPageCount() > 0) {
                        try(PdfRenderer.Page page = renderer.openPage(0)) {
                            // Page sizes are in points, so an A4 page of 595 by 842 gives a bitmap
                            // of 2,003,960 bytes, which the cache weighs as 1,956 KB.
                            Bitmap rendered = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            // Null clip and transform draw the whole page scaled to fill the
                            // bitmap.
                            page.render(rendered, null, null, 1);
                            bitmap = rendered;
                        }
                    }
                }
            }
        }
        catch(Exception throwable) {
            throwable.printStackTrace();
        }
        return bitmap;
    }

    @Override  // functions.BinaryFunction
    public final Object invoke(Object scope, Object completion) {
        return ((ThumbnailRenderTask)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }
}
