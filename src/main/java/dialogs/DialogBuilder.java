/*
 * Callers fill the public params and then call create. Each call builds a new AppDialog and copies
 * over only the parts that are set.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import alert.AlertParams;

/**
 * Builds an AppDialog from the params its callers fill.
 */
public final class DialogBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        // The title is set even when null. A button appears only when its text is set, and a
        // listener without text is dropped.
        dialog.setTitle(params.title);
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        return dialog;
    }
}
