package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds fragments over the main screen, into the activity's fragment container.
 */
public final class FragmentUtils {
    public final FragmentActivity activity;
    public final int containerId;

    public FragmentUtils(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /** Adds the fragment; with addToBackStack the back stack can take it off again. */
    public final void addFragment(Fragment fragment, boolean addToBackStack) {
        // add keeps the views already in the container, so the new fragment draws over them.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit throws IllegalStateException once the activity has saved its state.
        transaction.commit();
    }
}
