package model;

/**
 * An installed app, by its package name.
 */
public final class AppEntry {
    /**
     * equals is not overridden, so two entries for one package are still unequal.
     */
    public final String packageName;

    public AppEntry(String packageName) {
        this.packageName = packageName;
    }
}
