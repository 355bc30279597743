/*
 * Accepts regular files whose name ends in a .pdf extension in any letter case; for example,
 * Scan.PDF passes, while a file named pdf or any folder does not.
 */
package documentscanner.pdf;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class PdfFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && StringsKt.substringAfterLast(file.getName(), '.', "").equalsIgnoreCase("pdf");
    }
}
