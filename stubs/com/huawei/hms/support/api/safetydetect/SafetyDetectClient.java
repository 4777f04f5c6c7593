// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.CompletedTask;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.HmsUnavailable;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;

/** User detection needs HMS Core: every check fails. */
public class SafetyDetectClient {
    public Task<Void> initUserDetect() { return CompletedTask.success(null); }
    public Task<Void> shutdownUserDetect() { return CompletedTask.success(null); }
    public Task<UserDetectResponse> userDetection(String appId) { return CompletedTask.failure(HmsUnavailable.exception()); }
}
