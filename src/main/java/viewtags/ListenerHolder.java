package viewtags;

import java.util.ArrayList;

/**
 * The listeners kept on a view under its tag.
 */
public final class ListenerHolder {
    /**
     * A raw list. The tree check casts each entry, so a plain Object makes it throw
     * ClassCastException.
     */
    public final ArrayList listeners = new ArrayList();
}
