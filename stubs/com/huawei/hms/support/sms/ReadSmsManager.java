// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.support.sms;

import android.app.Activity;

import com.huawei.hmf.tasks.CompletedTask;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.HmsUnavailable;

/** SMS consent needs HMS Core: no SMS is ever delivered. */
public final class ReadSmsManager {
    private ReadSmsManager() {}

    public static Task<Void> startConsent(Activity activity, String phoneNumber) { return CompletedTask.failure(HmsUnavailable.exception()); }
}
