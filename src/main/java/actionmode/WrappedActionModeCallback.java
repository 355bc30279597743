/*
 * Forwards each of the four action mode callbacks unchanged to the wrapped callback and returns
 * its result. The menu that is created, prepared, clicked and destroyed is therefore the wrapped
 * callback's own. The text view is only held alongside, and none of these methods reads it.
 */
package actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Hands every action mode call to the callback it wraps, for the text view it was made for.
 */
public final class WrappedActionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback wrapped;
    public final TextView textView;

    public WrappedActionModeCallback(ActionMode.Callback wrapped, TextView textView) {
        this.wrapped = wrapped;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrapped.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
