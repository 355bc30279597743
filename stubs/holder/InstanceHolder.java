package holder;

/**
 * Stand-in for the ads SDK (not served here): a lock object.
 */
public final class InstanceHolder {
}
