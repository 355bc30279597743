package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag keys (the SDK is not served here).
 */
public final class V7 {
    /** The key of the flag that lets initialization leave the calling thread. */
    public static final Object Wa = "init_off_calling_thread";

    private V7() {
    }

    /** Readies the flags for the context; the stand-in's flags are fixed. */
    public static void a(Context context) {
    }
}
