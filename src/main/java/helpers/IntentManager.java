package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts other apps. Made with a context it holds the context, its package name and the
 * PackageManager as first, second and third; a page binding holds its root and three views.
 */
public final class IntentManager {
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    /** The kind is the callers' form; every kind holds the same three values. */
    public IntentManager(Context context, int kind) {
        // kind is ignored, and root is null in this form.
        this(null, context, context.getPackageName(), context.getPackageManager());
    }

    public IntentManager(Object root, Object first, Object second, Object third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Opens the store page of the package, in the store app or else in the browser. */
    public final void openStorePage(String packageName) {
        Context context = (Context) first;
        try {
            // A market: uri opens the store app. With no app to take it, the web page opens
            // instead. If that also has no handler, the second startActivity throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Starts the installed app's launch activity; nothing happens when it has none. */
    public final void openApp(String packageName) {
        Context context = (Context) first;
        // Null when the package is not installed, has no launch activity, or is hidden by package
        // visibility rules from API 30.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
