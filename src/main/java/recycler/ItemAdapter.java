/*
 * Adapts RecyclerView to a single row type: the framework's two-argument create call drops the
 * view type and forwards to the one-argument method that subclasses implement.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter with one kind of row.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Final, so subclasses cannot bring view types back.
     */
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
