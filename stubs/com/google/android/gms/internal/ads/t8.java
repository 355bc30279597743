package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switches (the SDK is not served here): both are off.
 */
public final class t8 {
    public static final t8 a = new t8(false);
    public static final t8 b = new t8(false);

    private final boolean value;

    private t8(boolean value) {
        this.value = value;
    }

    public Object s() {
        return Boolean.valueOf(value);
    }
}
