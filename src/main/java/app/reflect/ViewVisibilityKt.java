/*
 * Hides a view with GONE, so it also gives up its layout space.
 */
package app.reflect;

import android.view.View;

import checks.NullChecks;

public abstract class ViewVisibilityKt {
    public static final void hideView(View view) {
        NullChecks.checkParameterNotNull(view, "<this>");
        view.setVisibility(View.GONE);
    }
}
