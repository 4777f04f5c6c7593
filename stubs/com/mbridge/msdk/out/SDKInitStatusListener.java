// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();
    void onInitFail(String errorMsg);
}
