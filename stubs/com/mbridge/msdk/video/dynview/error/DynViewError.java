// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.video.dynview.error;

public class DynViewError {
    private final String message;

    public DynViewError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
