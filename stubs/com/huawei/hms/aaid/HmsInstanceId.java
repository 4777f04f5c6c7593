// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }

    /**
     * No push token can be had here: answers as HMS Core does when the token is delivered later (to the push
     * service's onNewToken), with an empty token. No HMS Core is present, so none is ever delivered.
     */
    public String getToken(String appId, String scope) throws ApiException { return ""; }

    public void deleteToken(String appId, String scope) throws ApiException {}
}
