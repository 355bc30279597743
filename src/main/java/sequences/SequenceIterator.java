package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import viewtree.DescendantsWalker;

/**
 * Iterates what its step yields: each hasNext runs the step until it yields a value or ends.
 */
public final class SequenceIterator implements Iterator<Object> {
    public DescendantsWalker nextStep;
    private Object nextValue;
    private boolean ready;

    /** Called by the step with the next value. */
    public void yield(Object value) {
        nextValue = value;
        ready = true;
    }

    @Override
    public boolean hasNext() {
        // Runs at most one step per call. A step that returns false ends the iteration and drops
        // nextStep for good.
        if (!ready && nextStep != null && !nextStep.step()) {
            nextStep = null;
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Cleared so the next hasNext runs the step again instead of repeating this value.
        ready = false;
        return nextValue;
    }
}
