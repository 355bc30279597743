/*
 * An LRU cache of bitmaps keyed by strings, where both capacity and entry sizes are counted in
 * kilobytes.
 */
package app.pdfviewer;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    // Entries are weighed in kilobytes.
    @Override  // android.util.LruCache
    public final int sizeOf(Object key, Object value) {
        String s = (String)key;
        Bitmap bitmap = (Bitmap)value;
        // Integer division rounds down, so a 3,000-byte bitmap weighs 2 KB and one under 1,024
        // bytes weighs 0.
        return bitmap.getByteCount() / 1024;
    }

    public BitmapCache(int maxSize) {
        super(maxSize);
    }
}
