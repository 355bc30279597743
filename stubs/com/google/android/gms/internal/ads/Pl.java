package com.google.android.gms.internal.ads;

import adsclient.MobileAdsSettingManager;

/**
 * Stand-in for the ads SDK (not served here): the listener that the manager registers with its
 * client.
 */
public final class Pl {
    public final int kind;
    public final MobileAdsSettingManager manager;

    public Pl(int kind, MobileAdsSettingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
