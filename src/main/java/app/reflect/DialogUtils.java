/*
 * Builds and shows a rename dialog. An EditText prefilled with the file name sits in a padded
 * FrameLayout, which becomes the dialog's custom view. The negative button gets a
 * DismissClickListener, and the positive one gets a RenameClickListener holding the EditText and
 * onRename. The show listener is set before show() so it is in place when the dialog first
 * appears.
 */
package app.reflect;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import alert.AlertParams;
import androidx.core.content.res.ResourcesCompat;
import app.R;
import checks.NullChecks;
import dialogs.AppDialog;
import dialogs.DialogBuilder;
import documentscanner.pdf.DismissClickListener;
import documentscanner.pdf.RenameClickListener;
import documentscanner.pdf.RenameDialogShowListener;
import kotlin.jvm.functions.Function1;

public abstract class DialogUtils {
    public static void showRenameDialog(Context context, String fileName, String positiveButtonLabel, String negativeButtonLabel, Function1 onRename) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(fileName, "fileName");
        NullChecks.checkParameterNotNull(positiveButtonLabel, "positiveButtonLabel");
        NullChecks.checkParameterNotNull(negativeButtonLabel, "negativeButtonLabel");
        EditText editText = new EditText(context);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.app_font);
        editText.setHint(context.getString(R.string.enter_file_name));
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(fileName);
        // Unit 2 is scaled pixels, so the 16 follows the user's font size setting.
        editText.setTextSize(2, 16.0f);
        editText.setSingleLine();
        editText.setFocusableInTouchMode(true);
        // Selects the name minus its last four characters, e.g. "scan.pdf" selects "scan"; the
        // name needs at least four characters or the end index goes negative.
        editText.setSelection(0, fileName.length() - 4);
        editText.setTypeface(typeface);
        FrameLayout frameLayout = new FrameLayout(context);
        // 24 dp in pixels, truncated; at density 2.0 this is 48 px on the sides and 24 px top and
        // bottom.
        int horizontalPadding = (int) (context.getResources().getDisplayMetrics().density * 24);
        int verticalPadding = horizontalPadding / 2;
        frameLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        frameLayout.addView(editText);
        DialogBuilder builder = new DialogBuilder(context);
        String title = context.getString(R.string.rename_document);
        AlertParams params = builder.params;
        params.title = title;
        params.view = frameLayout;
        DismissClickListener dismissClickListener = new DismissClickListener(0);
        params.negativeButtonText = negativeButtonLabel;
        params.negativeButtonListener = dismissClickListener;
        RenameClickListener renameClickListener = new RenameClickListener(editText, onRename);
        params.positiveButtonText = positiveButtonLabel;
        params.positiveButtonListener = renameClickListener;
        AppDialog dialog = builder.create();
        dialog.setOnShowListener(new RenameDialogShowListener(editText, dialog, context));
        dialog.show();
    }
}
