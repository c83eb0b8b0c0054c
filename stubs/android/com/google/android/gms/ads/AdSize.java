package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: it never loads or shows an ad.
 */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
}
