package adsclient;

/**
 * Stand-in for the ads SDK (not served here): told once initialization has completed.
 */
public interface InitializationListener {
    void onInitializationComplete();
}
