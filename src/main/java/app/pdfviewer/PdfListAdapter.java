package app.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import tasks.Launcher;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import app.documents.MainActivityCallback;
import app.documents.MainActivityTask;

import helpers.IntentManager;

import files.FileManagerUtils;

import model.PdfFile;

public final class PdfListAdapter extends ItemAdapter {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final List items;
    public final FileManagerUtils fileManagerUtils;
    public final IntentManager intentManager;
    public final MainActivityCallback pdfOpener;
    public final MainActivityTask emptyListHandler;

    public PdfListAdapter(Context context, LifecycleOwner lifecycleOwner, List items, FileManagerUtils fileManagerUtils, IntentManager intentManager, MainActivityCallback pdfOpener, MainActivityTask emptyListHandler) {
        super();
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.items = items;
        this.fileManagerUtils = fileManagerUtils;
        this.intentManager = intentManager;
        this.pdfOpener = pdfOpener;
        this.emptyListHandler = emptyListHandler;
    }

    @Override  // recycler.ItemAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override  // recycler.ItemAdapter
    public final void onBindViewHolder(ItemHolder itemHolder, int position) {
        PdfViewHolder holder = (PdfViewHolder)itemHolder;
        PdfFile pdfFile = (PdfFile)this.items.get(position);
        holder.nameText.setText(pdfFile.name);
        holder.sizeText.setText(pdfFile.size);
        // Listeners are set again on every bind because holders are reused for other files.
        holder.view.setOnClickListener(new RowClickListener(0, this, pdfFile));
        // Thumbnails are cached by the file's URI; a missing one is rendered in the background. The
        // tag names the file the holder now shows, so a render for an earlier file leaves it alone.
        String key = pdfFile.uri.toString();
        holder.thumbnail.setTag(key);
        Bitmap bitmap = (Bitmap)ThumbnailCache.cache.get(key);
        if(bitmap != null) {
            holder.thumbnail.setImageBitmap(bitmap);
        }
        else {
            // A recycled holder is cleared, so it does not show the previous file's thumbnail. The
            // holder is passed along so the job can set the bitmap once it is ready.
            holder.thumbnail.setImageDrawable(null);
            Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, (scope, continuation) -> LoadThumbnailJobKt.loadThumbnail(this, pdfFile, key, holder, continuation), 3);
        }
        // The menu listener takes the holder so rename and delete can read its current position.
        holder.menuButton.setOnClickListener(new RowClickListener(1, holder, pdfFile));
    }

    @Override  // recycler.ItemAdapter
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_file, parent, false);
        return new PdfViewHolder(this, view);
    }
}
