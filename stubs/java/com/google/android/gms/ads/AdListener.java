/*
 * Stand-in for com.google.android.gms.ads.AdListener of play-services-ads 19.3+ (Maven Central serves
 * 19.0.1, whose AdListener has no onAdFailedToLoad(LoadAdError)). It replaces the served class of the
 * same name: the callbacks of 19.0.1 plus onAdFailedToLoad(LoadAdError); all do nothing by default.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    /** @deprecated 19.0.1's form; the stand-in AdLoader calls onAdFailedToLoad(LoadAdError). */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
