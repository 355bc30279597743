/*
 * Forwards a dialog button click to a FileActionCallback and passes it the dialog itself; the
 * button index is ignored.
 */
package documentscanner.pdf;

import android.content.DialogInterface;

import app.pdfviewer.FileActionCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FileActionCallback callback;

    public ConfirmClickListener(FileActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke(dialogInterface);
    }
}
