package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: it never loads or shows an ad.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
