/*
 * When a dialog is shown, restyles its positive and negative buttons with the app font at 12sp; a
 * button the dialog lacks is skipped.
 */
package documentscanner.pdf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.R;

import checks.NullChecks;

import dialogs.AppDialog;

public final class ButtonFontShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final AppDialog dialog;

    public ButtonFontShowListener(Context context, AppDialog appDialog) {
        this.context = context;
        this.dialog = appDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Context context = this.context;
        NullChecks.checkParameter(context, "$context");
        AppDialog dialog = this.dialog;
        NullChecks.checkParameter(dialog, "$dialog");
        // The font is loaded once and shared by both buttons.
        Typeface typefaceB = ResourcesCompat.getFont(context, R.font.app_font);
        TextView textViewI = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getButton can return null when the dialog has no such button, so each one is checked
        // before styling.
        if (textViewI != null) {
            textViewI.setTypeface(typefaceB);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 12 scaled pixels and follows
            // the user's font scale.
            textViewI.setTextSize(2, 12.0f);
        }
        TextView textViewI2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (textViewI2 != null) {
            textViewI2.setTypeface(typefaceB);
            textViewI2.setTextSize(2, 12.0f);
        }
    }
}
