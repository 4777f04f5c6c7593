// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.CompletedTask;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;

/**
 * User detection (the captcha that sign-in and registration send) has no Huawei service behind it: the check passes
 * with a stand-in response token, so the app's sign-up goes on to the (replacement) backend, which takes any token.
 */
public class SafetyDetectClient {
    public Task<Void> initUserDetect() { return CompletedTask.success(null); }
    public Task<Void> shutdownUserDetect() { return CompletedTask.success(null); }
    public Task<UserDetectResponse> userDetection(String appId) { return CompletedTask.success(new UserDetectResponse("stand-in-user-detect")); }
}
