/*
 * Stand-in for com.google.android.gms.ads.LoadAdError of play-services-ads 19.3+ (Maven Central
 * serves 19.0.1, which lacks it): why an ad did not load. Only the members the app calls.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError {

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }
}
