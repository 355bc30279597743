package ads;

import adrequest.RequestBuilder;

/**
 * Stand-in for the ads SDK (not served here): a request to load an ad.
 */
public final class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
