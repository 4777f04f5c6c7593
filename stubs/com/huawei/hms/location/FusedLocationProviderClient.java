// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.CompletedTask;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.HmsUnavailable;

/** Without HMS Core no location is known: every call fails. */
public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() { return CompletedTask.failure(HmsUnavailable.exception()); }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return CompletedTask.failure(HmsUnavailable.exception());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) { return CompletedTask.success(null); }
}
