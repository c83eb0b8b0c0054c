package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: it never loads or shows an ad.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
