package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import sequences.SequenceIterator;

/**
 * Walks a view and all its descendants depth first, the view before its children, yielding each
 * into its scope.
 */
public final class DescendantsWalker {
    public SequenceIterator scope;
    private final ArrayDeque<View> pending = new ArrayDeque<>();

    public DescendantsWalker(View view, SequenceIterator scope) {
        this.scope = scope;
        // push with poll makes the deque a stack: the last view pushed comes out first.
        pending.push(view);
    }

    /** Yields the next view; false once every view has been yielded. */
    public boolean step() {
        View view = pending.poll();
        if (view == null) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are pushed last to first so child 0 is polled next. This gives parent,
            // child, nested, then nested's child.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                pending.push(group.getChildAt(i));
            }
        }
        scope.yield(view);
        return true;
    }
}
