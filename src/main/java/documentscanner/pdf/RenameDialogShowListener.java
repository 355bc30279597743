/*
 * When the rename dialog appears, focuses its text field, asks for the soft keyboard, and restyles
 * the positive and negative buttons with the app font at 12sp, the same styling
 * ButtonFontShowListener applies.
 */
package documentscanner.pdf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.R;

import checks.NullChecks;

import dialogs.AppDialog;

public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final EditText input;
    public final AppDialog dialog;
    public final Context context;

    public RenameDialogShowListener(EditText editText, AppDialog appDialog, Context context) {
        this.input = editText;
        this.dialog = appDialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditText input = this.input;
        NullChecks.checkParameter(input, "$input");
        AppDialog dialog = this.dialog;
        NullChecks.checkParameter(dialog, "$dialog");
        Context context = this.context;
        NullChecks.checkParameter(context, "$context");
        input.requestFocus();
        Window window = dialog.getWindow();
        // The window can be null, and in that case the keyboard mode is left unchanged.
        if (window != null) {
            // The soft input is always visible, so the
            // keyboard opens together with the focused field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The font is loaded once and shared by both buttons.
        Typeface typefaceB = ResourcesCompat.getFont(context, R.font.app_font);
        // Each button is styled only if the dialog has it.
        TextView textViewI = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (textViewI != null) {
            textViewI.setTypeface(typefaceB);
            // Unit 2 is scaled pixels, so the size of 12 follows the user's font size setting.
            textViewI.setTextSize(2, 12.0f);
        }
        TextView textViewI2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (textViewI2 != null) {
            textViewI2.setTypeface(typefaceB);
            textViewI2.setTextSize(2, 12.0f);
        }
    }
}
