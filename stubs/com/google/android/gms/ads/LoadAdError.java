// Stand-in for Google Mobile Ads (play-services-ads-lite/-api, not served by the registry): only the members this project calls. No ad is ever served.
package com.google.android.gms.ads;

/** Why a load failed. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
