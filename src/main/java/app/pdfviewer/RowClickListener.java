/*
 * One click listener class serves three targets, chosen by id: 0 opens a PDF row through the
 * adapter's pdfOpener, 1 shows the row's popup menu anchored to its menu button, and any other id
 * opens an app by its package name. owner and item are untyped, so each id needs the matching
 * types or the casts throw.
 */
package app.pdfviewer;

import android.view.View;
import android.widget.PopupMenu;

import helpers.IntentManager;

import model.AppEntry;
import model.PdfFile;

public final class RowClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object item;

    public RowClickListener(int id, Object owner, Object item) {
        this.id = id;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch(this.id) {
            case 0: {
                PdfListAdapter adapter = (PdfListAdapter)this.owner;
                PdfFile pdfFile = (PdfFile)this.item;
                adapter.pdfOpener.invoke(pdfFile);
                return;
            }
            case 1: {
                PdfViewHolder holder = (PdfViewHolder)this.owner;
                PdfFile pdfFile = (PdfFile)this.item;
                // Anchoring to menuButton places the popup beside the row's menu icon.
                PopupMenu popupMenu = new PopupMenu(holder.itemView.getContext(), holder.menuButton);
                popupMenu.getMenuInflater().inflate(R.menu.pdf_item_menu, popupMenu.getMenu());
                // The listener gets the holder rather than a fixed position, so the row's position
                // is read only when an action is chosen.
                popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(holder, holder.adapter, pdfFile));
                popupMenu.show();
                return;
            }
            default: {
                IntentManager intentManager = (IntentManager)this.owner;
                AppEntry app = (AppEntry)this.item;
                intentManager.openApp(app.packageName);
                return;
            }
        }
    }
}
