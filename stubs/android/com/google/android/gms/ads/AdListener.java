package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: it never loads or shows an ad.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
