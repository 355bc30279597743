package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, by their last modification time.
 */
public final class FileComparator implements Comparator {
    public final int id;

    public FileComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to put the newest first. id plays no part in the order.
        return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
    }
}
