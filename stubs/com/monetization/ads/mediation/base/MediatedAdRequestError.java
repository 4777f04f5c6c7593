// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base;

public class MediatedAdRequestError {
    public static final int UNKNOWN_ERROR = 0;
    public static final int INTERNAL_ERROR = 1;
    public static final int INVALID_REQUEST = 2;
    public static final int NETWORK_ERROR = 3;
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public MediatedAdRequestError(int code, String description) { this.code = code; this.description = description; }

    public int getCode() { return code; }
    public String getDescription() { return description; }

    @Override public String toString() { return "MediatedAdRequestError(code=" + code + ", description=" + description + ")"; }
}
