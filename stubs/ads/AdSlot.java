package ads;

/**
 * Stand-in for the ads SDK (not served here): an ad loader, held but never used by the app.
 */
public final class AdSlot {
}
