// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/** The failure every stand-in HMS call ends with: HMS Core is not installed. */
public final class HmsUnavailable {
    public static final int SERVICE_MISSING = 1;

    private HmsUnavailable() {}

    public static ApiException exception() { return new ApiException(new Status(SERVICE_MISSING, "HMS Core is not available (stand-in SDK)")); }
}
