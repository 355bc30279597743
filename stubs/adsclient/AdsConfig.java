package adsclient;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.V7;

/**
 * Stand-in for the ads SDK's flags (the SDK is not served here): every flag is off.
 */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<Object, Boolean> flags = new HashMap<>();

    private AdsConfig() {
        flags.put(V7.Wa, Boolean.FALSE);
    }
}
