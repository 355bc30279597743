/*
 * Carries one list item and its adapter position into a dialog result handler, then starts a
 * rename or delete job on the lifecycle scope of the adapter's owner. The id picks the job: 0
 * renames using the string the rename dialog passes in, and any other value deletes, receiving the
 * dialog interface.
 */
package app.pdfviewer;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.PdfFile;

import tasks.Launcher;

public final class FileActionCallback implements Function1 {
    public final int id;
    public final PdfListAdapter adapter;
    public final PdfFile item;
    public final int position;

    public FileActionCallback(PdfListAdapter adapter, PdfFile item, int position, int id) {
        this.id = id;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override  // functions.UnaryFunction
    public final Object invoke(Object value) {
        switch(this.id) {
            case 0:
                PdfListAdapter adapter = this.adapter;
                PdfFile pdfFile = this.item;
                // The position is the one captured when the menu item was picked, not re-read when
                // the job runs.
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(adapter.lifecycleOwner), null, (scope, continuation) -> RenameDocumentJobKt.renameDocument(adapter, pdfFile, ((String)value), this.position, continuation), 3);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 lands here, so value must be a DialogInterface or the cast
                // throws.
                DialogInterface dialog = (DialogInterface)value;
                PdfListAdapter listAdapter = this.adapter;
                PdfFile deletedFile = this.item;
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(listAdapter.lifecycleOwner), null, (scope, continuation) -> DeleteDocumentJobKt.deleteDocument(dialog, listAdapter, deletedFile, this.position, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
