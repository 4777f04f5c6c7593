// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {}

    public static MBridgeSDK getMBridgeSDK() { return SDK; }

    /** Initialisation succeeds at once; nothing is contacted. */
    public static final class MBridgeSDK {
        public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
            Map<String, String> m = new HashMap<>();
            m.put("appId", appId);
            m.put("appKey", appKey);
            return m;
        }

        public void setConsentStatus(Context context, int status) {}

        public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
            if (listener != null) listener.onInitSuccess();
        }
    }
}
