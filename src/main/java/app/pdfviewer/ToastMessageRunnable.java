/*
 * When run, shows a short failure toast on the adapter's context: id 0 reports a failed delete,
 * and any other id reports a failed rename.
 */
package app.pdfviewer;

import android.widget.Toast;

public final class ToastMessageRunnable implements Runnable {
    public final int id;
    public final PdfListAdapter adapter;

    public ToastMessageRunnable(PdfListAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch(this.id) {
            case 0:
                Toast.makeText(this.adapter.context, R.string.unable_to_delete, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(this.adapter.context, R.string.unable_to_rename, Toast.LENGTH_SHORT).show();
        }
    }
}
