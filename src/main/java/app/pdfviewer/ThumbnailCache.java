package app.pdfviewer;

public abstract class ThumbnailCache {
    public static final BitmapCache cache;

    static {
        // An eighth of the maximum heap, in kilobytes.
        cache = new BitmapCache(((int)(Runtime.getRuntime().maxMemory() / 1024L / 8L)));
    }
}
