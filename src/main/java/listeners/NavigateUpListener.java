package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Leaves the fragment the way it came: its back stack entry is popped, so the screen below shows
 * again.
 */
public final class NavigateUpListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    public NavigateUpListener(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popBackStack is queued, not immediate. With an empty back stack it does nothing.
        fragment.getParentFragmentManager().popBackStack();
    }
}
