package inapp.serialization

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType
import cloud.mindbox.mobile_sdk.inapp.domain.models.f_2
import cloud.mindbox.mobile_sdk.models.b_2

/**
 * Picks which in-app to show from an already filtered pool, then runs the chosen in-app for the
 * event that triggered it; both steps may suspend.
 */
internal interface InAppMessageChooser {
    /**
     * Choice of inApp type
     * @param inApps Filtered pool of InApps
     * @param triggerEvent trigger event
     * @return chosen inApp type
     */
    suspend fun chooseInAppType(inApps: List<f_2>, triggerEvent: b_2): InAppType?

    /**
     * Processing of the chosen inApp
     * @param inApp chosen inApp
     * @param triggerEvent trigger event
     */
    suspend fun processInApp(inApp: f_2, triggerEvent: b_2)
}
