package adrequest;

/**
 * Stand-in for the ads SDK (not served here): builds an ad request with no targeting.
 */
public final class RequestBuilder {
}
