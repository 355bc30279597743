package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet dialog, with what its callers read of the sheet's behavior.
 */
public final class ComponentDialog extends BottomSheetDialog {
    public Behavior behavior;

    public ComponentDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Copies isHideable at this moment. Later changes to the sheet do not update it, and behavior
     * is null before the first call.
     */
    public final void initBehavior() {
        behavior = new Behavior(getBehavior().isHideable());
    }

    /** Whether the sheet can be hidden by dragging it down. */
    public static final class Behavior {
        public final boolean hideable;

        public Behavior(boolean hideable) {
            this.hideable = hideable;
        }
    }
}
