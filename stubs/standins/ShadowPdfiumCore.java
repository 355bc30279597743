package standins;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the PDF viewer library's PDF engine under Robolectric, whose native PDFium code does not
 * run there: a shadow of com.shockwave.pdfium.PdfiumCore that reads and draws the document with Apache
 * PDFBox. Register it in robolectric.properties (shadows=..., instrumentedPackages=com.shockwave.pdfium).
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private final Map<PdfDocument, PDDocument> documents = new ConcurrentHashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PDDocument document;
        try (ParcelFileDescriptor input = fd) {
            document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes(), password);
        }
        PdfDocument pdfDocument = ReflectionHelpers.callConstructor(PdfDocument.class);
        documents.put(pdfDocument, document);
        return pdfDocument;
    }

    @Implementation
    protected int getPageCount(PdfDocument doc) {
        return documents.get(doc).getNumberOfPages();
    }

    @Implementation
    protected long openPage(PdfDocument doc, int pageIndex) {
        documents.get(doc).getPage(pageIndex); // throws for a page that the document does not have
        return pageIndex;
    }

    /** The page's size in points, turned as the page is shown. */
    @Implementation
    protected Size getPageSize(PdfDocument doc, int index) {
        PDPage page = documents.get(doc).getPage(index);
        int width = (int) page.getCropBox().getWidth();
        int height = (int) page.getCropBox().getHeight();
        return page.getRotation() % 180 == 0 ? new Size(width, height) : new Size(height, width);
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap, over white. */
    @Implementation
    protected void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                    int drawSizeX, int drawSizeY, boolean renderAnnot) throws IOException {
        PDDocument document = documents.get(doc);
        Size size = getPageSize(doc, pageIndex);
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE); // PDFBox also clears the page's area with it
        graphics.clearRect(0, 0, image.getWidth(), image.getHeight());
        graphics.translate(startX, startY);
        synchronized (document) {
            // renderAnnot is ignored: PDFBox draws annotations here whatever its value, while
            // PDFium draws them only when it is true.
            new PDFRenderer(document).renderPageToGraphics(pageIndex, graphics,
                    (float) drawSizeX / size.getWidth(), (float) drawSizeY / size.getHeight());
        }
        graphics.dispose();
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        bitmap.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }

    @Implementation
    protected void closeDocument(PdfDocument doc) throws IOException {
        documents.remove(doc).close();
    }
}
