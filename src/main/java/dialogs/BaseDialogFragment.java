package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet fragment whose subclasses build and fill their view without the saved state.
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    /**
     * Final, so subclasses implement only the two-argument form. savedInstanceState is not passed
     * on, and any state must be restored another way.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in the field so later calls reach this ComponentDialog. It stays null until
        // onCreateDialog runs.
        dialog = new ComponentDialog(requireContext(), getTheme());
        return dialog;
    }

    /** Closes the sheet; allowStateLoss lets it close after the state was saved. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // fromOnDismiss does not change which path runs.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
