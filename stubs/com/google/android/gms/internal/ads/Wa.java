package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK (not served here): the handler that the manager registers with its
 * client.
 */
public final class Wa {
}
