// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.HmsUnavailable;

public class HmsInstanceId {
    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }

    /** No push token can be had without HMS Core. */
    public String getToken(String appId, String scope) throws ApiException { throw HmsUnavailable.exception(); }

    public void deleteToken(String appId, String scope) throws ApiException {}
}
