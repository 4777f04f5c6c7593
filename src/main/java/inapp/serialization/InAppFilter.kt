package inapp.serialization

import cloud.mindbox.mobile_sdk.inapp.domain.models.f_2
import cloud.mindbox.mobile_sdk.models.b_2

/**
 * Filters InApp
 */
internal interface InAppFilter {

    /**
     * Filtering by trigger event
     *
     * @param inApps InApps pool
     * @param event trigger event
     * @return filtered pool by trigger event
     */
    fun filterByEventTrigger(
        inApps: List<f_2>,
        event: b_2
    ): List<f_2>

    /**
     * Filtering by event targeting
     *
     * @param inApps InApps pool
     * @param event trigger event
     * @return filtered pool by event targeting
     */
    fun filterByEventTargeting(
        inApps: List<f_2>,
        event: b_2
    ): List<f_2>

    /**
     * Filtering by AbTests
     *
     * @param inApps InApps pool
     * @param abtestsInAppsPool abtest inApps IDs pool
     * @return filtered pool by abtest IDs
     */
    fun filterByAbTests(
        inApps: List<f_2>,
        abtestsInAppsPool: Collection<String>
    ): List<f_2>
}
