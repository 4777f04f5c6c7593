package inapp.serialization

import cloud.mindbox.mobile_sdk.inapp.domain.models.f_2

/**
 * Represents selector for the inapps.
 */
internal interface InAppSelector {

    /**
     * Limits the pool of inapps
     *
     * @param inApps  InApps pool
     * @return Filtered List of Inapps
     */
    fun limitInApps(
        inApps: List<f_2>
    ): List<f_2>
}
