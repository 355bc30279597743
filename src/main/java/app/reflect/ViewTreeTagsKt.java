/*
 * Walks the views a DescendantsWalker yields through a SequenceIterator and gives each visited
 * view a ListenerHolder tag if it lacks one. It throws ClassCastException at the first view whose
 * holder lists any listener.
 */
package app.reflect;

import android.view.View;

import java.util.ArrayList;

import app.R;
import checks.NullChecks;
import collections.CollectionUtils;
import sequences.SequenceIterator;
import viewtags.ListenerHolder;
import viewtree.DescendantsWalker;

public abstract class ViewTreeTagsKt {
    public static final void checkViewTags(View view) {
        NullChecks.checkParameterNotNull(view, "<this>");
        SequenceIterator iterator = new SequenceIterator();
        DescendantsWalker walker = new DescendantsWalker(view, iterator);
        // The walker and iterator are linked both ways before the first hasNext call.
        walker.scope = iterator;
        iterator.nextStep = walker;
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            ListenerHolder tags = (ListenerHolder) child.getTag(R.id.view_tree_listeners);
            if (tags == null) {
                tags = new ListenerHolder();
                // Stored before the check, so views reached before a throw keep their new empty
                // holder.
                child.setTag(R.id.view_tree_listeners, tags);
            }
            ArrayList listeners = tags.listeners;
            int lastIndex = CollectionUtils.lastIndex(listeners);
            if (-1 < lastIndex) {
                // Any registered entry fails the expected cast
                listeners.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }
}
