// Stand-in for Google Mobile Ads (play-services-ads-lite/-api, not served by the registry): only the members this project calls. No ad is ever served.
package com.google.android.gms.ads;

/** The load error codes the copied adapter maps (the published values). */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
}
