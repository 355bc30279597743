/*
 * Handles the popup menu of one PDF row: rename opens a name dialog, share sends the file's URI
 * through a chooser, and delete asks for confirmation first. Rename and delete read the holder's
 * current adapter position and pass it, with the item, to a FileActionCallback whose id picks the
 * job (0 rename, 1 delete). Returning true marks the click as handled, and any other menu id
 * returns false.
 */
package app.pdfviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import dialogs.AppDialog;
import dialogs.DialogBuilder;

import documentscanner.pdf.ButtonFontShowListener;
import documentscanner.pdf.ConfirmClickListener;
import documentscanner.pdf.DismissClickListener;

import model.PdfFile;

import recycler.ItemHolder;

import app.reflect.DialogUtils;

public final class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PdfViewHolder holder;
    public final PdfListAdapter adapter;
    public final PdfFile item;

    public ItemMenuClickListener(PdfViewHolder holder, PdfListAdapter adapter, PdfFile item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean rename;
        ItemHolder holder = this.holder;
        PdfListAdapter adapter = this.adapter;
        PdfFile item = this.item;
        int itemId = menuItem.getItemId();
        Context context = adapter.context;
        if(itemId == R.id.action_rename) {
            int pos = holder.getAdapterPosition();
            // -1 means the holder has no current position, so no dialog opens and the click is
            // reported as unhandled.
            if(pos == -1) {
                return false;
            }
            // The rename dialog starts with the current name, and the callback receives the
            // entered string.
            FileActionCallback renameCallback = new FileActionCallback(adapter, item, pos, 0);
            String string = context.getString(R.string.name);
            String string1 = context.getString(R.string.cancel);
            DialogUtils.showRenameDialog(context, item.name, string, string1, renameCallback);
        }
        else if(itemId == R.id.action_share) {
            // Share uses the context held as the first element of the adapter's intentManager, not
            // adapter.context.
            Context shareContext = (Context)adapter.intentManager.first;
            Uri uri = item.uri;
            // Any exception while building or starting the chooser is logged and shown as a short
            // toast instead of escaping the click handler.
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The flag grants the receiving app read access to the URI, without which it could
                // not open the stream.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareContext.startActivity(Intent.createChooser(intent, shareContext.getString(R.string.share)));
            }
            catch(Exception throwable) {
                throwable.printStackTrace();
                Toast.makeText(shareContext, R.string.files_doesnt_exist, Toast.LENGTH_SHORT).show();
            }
        }
        else if(itemId == R.id.action_delete) {
            int pos1 = holder.getAdapterPosition();
            if(pos1 == -1) {
                return false;
            }
            // Id 1 selects the callback's delete branch, which expects a DialogInterface as its
            // argument.
            FileActionCallback deleteCallback = new FileActionCallback(adapter, item, pos1, 1);
            DialogBuilder builder = new DialogBuilder(context);
            String string2 = context.getString(R.string.delete);
            builder.params.title = string2;
            builder.params.message = context.getString(R.string.should_we_delete_this_document);
            String string3 = context.getString(R.string.delete_file);
            ConfirmClickListener confirmListener = new ConfirmClickListener(deleteCallback);
            builder.params.positiveButtonText = string3;
            builder.params.positiveButtonListener = confirmListener;
            String string4 = context.getString(R.string.cancel);
            DismissClickListener dismissListener = new DismissClickListener(1);
            builder.params.negativeButtonText = string4;
            builder.params.negativeButtonListener = dismissListener;
            AppDialog dialog = builder.create();
            // The show listener is attached before show() so that it is in place when the dialog
            // first appears.
            dialog.setOnShowListener(new ButtonFontShowListener(context, dialog));
            dialog.show();
        }
        else {
            rename = false;
            return rename;
        }
        // Reached after rename, share or delete has started, whatever the dialog's later outcome.
        rename = true;
        return rename;
    }
}
