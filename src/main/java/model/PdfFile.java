package model;

import android.net.Uri;

/**
 * One listed document: where it is, its file name, the date text that the row shows, and its uri.
 */
public final class PdfFile {
    public final String path;
    /**
     * Only the name can change, so a rename can update the row in place.
     */
    public String name;
    public final String size;
    public final Uri uri;

    public PdfFile(String path, String name, String size, Uri uri) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.uri = uri;
    }
}
