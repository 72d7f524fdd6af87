/*
 * Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads 19.0.1 is served, but its
 * loader needs Google Play services and the ad network, neither of which is here). It replaces the
 * served class of the same name. A plain stand-in that loads no ad: each load reports "no fill" to
 * the AdListener on the main thread, so native-ad views stay as they are. Only the members the app
 * calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    /** AdRequest.ERROR_CODE_NO_FILL. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Starts a request; it ends with onAdFailedToLoad (no fill), as no ad network is reachable. */
    public void loadAd(@NonNull AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads"));
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {

        private AdListener adListener = new AdListener();

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        /** The listener that would receive each loaded native ad (never called: no ad loads). */
        @NonNull
        public Builder forUnifiedNativeAd(@NonNull UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
