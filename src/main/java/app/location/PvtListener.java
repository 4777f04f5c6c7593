/*
 * Callback interface that receives one Pvt object per onPvt call.
 */
package app.location;

import com.huawei.riemann.location.bean.obs.Pvt;

public interface PvtListener {
    void onPvt(Pvt pvt);
}
