/*
 * Static helpers that show AdMob ads. The two banner methods each build a fresh AdView, load a
 * request and append it to the given layout, while the interstitial path keeps one shared
 * InterstitialAd in a static field. InterstitialAdmob must run before showIntestitialAds or
 * requestNewInterstitial, since both dereference mInterstitialAd, which is null until then.
 */
package com.jallavik.voiceandtext.translator.Utility;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdsUtility {
    public static InterstitialAd mInterstitialAd;

    public static String appid="ca-app-pub-0000000000000000~0000000000";
    private static String bannerUnitId="ca-app-pub-0000000000000000/0000000000";
    /**
     * Each call initializes MobileAds again and adds another AdView, so calling it twice on one
     * layout shows two banners.
     */
    public static void admobBannerCall(Activity activity, LinearLayout adLayaout){
        MobileAds.initialize(activity,appid);
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(bannerUnitId);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        adLayaout.addView(mAdView);
    }
    /**
     * Same as admobBannerCall except for the fixed LARGE_BANNER size in place of the
     * width-adapting SMART_BANNER.
     */
    public static void admobLargeBannerCall(Activity activity, LinearLayout adLayaout){
        MobileAds.initialize(activity,appid);
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(bannerUnitId);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequestt = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequestt);
        adLayaout.addView(mAdView);
    }

    public static String Interstitial = "ca-app-pub-0000000000000000/1111111111";

    public static void InterstitialAdmob(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(Interstitial);
        // Reloading on close keeps an ad loading, so a later showIntestitialAds call has one to
        // show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    protected static void requestNewInterstitial() {
        AdRequest adRequestt = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequestt);

    }
    public static void showIntestitialAds() {
        // If no ad has finished loading yet, the call does nothing rather than waiting.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
