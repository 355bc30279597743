/*
 * Holds one inflated PDF row and looks up its thumbnail, name, size and menu-button views once, so
 * binding can set them without searching again. It also keeps the adapter, which the row's menu
 * listener uses for its context and jobs.
 */
package app.pdfviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

public final class PdfViewHolder extends ItemHolder {
    public final View itemView;
    public final PdfListAdapter adapter;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView menuButton;

    public PdfViewHolder(PdfListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        // The casts assume the row layout has these ids with these view types; a missing id gives
        // null, and a wrong type throws here.
        View view0 = itemView.findViewById(R.id.thumbnail);
        this.thumbnail = (ImageView)view0;
        View view1 = itemView.findViewById(R.id.name);
        this.nameText = (TextView)view1;
        View view2 = itemView.findViewById(R.id.size);
        this.sizeText = (TextView)view2;
        View view3 = itemView.findViewById(R.id.menu_button);
        this.menuButton = (ImageView)view3;
    }
}
