/*
 * Dialog click listener that closes the dialog; both branches of the switch on buttonAction call
 * dismiss.
 */
package documentscanner.pdf;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int buttonAction;

    public DismissClickListener(int i) {
        this.buttonAction = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonAction) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
