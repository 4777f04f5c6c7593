// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

/** Entry point of Safety Detect: the client it hands out answers every check with "HMS Core unavailable". */
public final class SafetyDetect {
    private SafetyDetect() {}

    public static SafetyDetectClient getClient(Context context) { return new SafetyDetectClient(); }
}
