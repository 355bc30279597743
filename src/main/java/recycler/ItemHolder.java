/*
 * Holds one RecyclerView row and keeps its root view in a public field, the same view passed to
 * the base holder.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row holder.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ItemHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
