/*
 * A plain AlertDialog on the given context; DialogBuilder fills in its content.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog.
 */
public final class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
