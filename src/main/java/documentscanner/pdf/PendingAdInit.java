package documentscanner.pdf;

import app.documents.MainActivityTask;

/**
 * Holds the lifecycle scope and repository for a caller queued while ads initialization is still
 * in progress.
 */
public final class PendingAdInit {
    public final androidx.lifecycle.n_2 scope;
    public final MainActivityTask repository;

    public PendingAdInit(androidx.lifecycle.n_2 scope, MainActivityTask repository) {
        this.scope = scope;
        this.repository = repository;
    }
}
