package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog shows: title, message or custom view, and its two buttons.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    /**
     * A null listener still shows the button. Clicking it then just closes the dialog.
     */
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
