// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.internal.Model;

public class CBError {
    public enum CBClickError { URI_INVALID, URI_UNRECOGNIZED, AGE_GATE_FAILURE, NO_HOST_ACTIVITY, INTERNAL }

    public enum CBImpressionError {
        INTERNAL, NO_AD_FOUND, NETWORK_FAILURE, SESSION_NOT_STARTED, IMPRESSION_ALREADY_VISIBLE, TOO_MANY_CONNECTIONS, WRONG_ORIENTATION, ERROR_DISPLAYING_VIEW
    }
}
