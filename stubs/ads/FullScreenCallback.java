package ads;

/**
 * Stand-in for the ads SDK (not served here): the callback of a full-screen ad.
 */
public abstract class FullScreenCallback {
    /** The user closed the ad. */
    public void onAdDismissed() {
    }
}
