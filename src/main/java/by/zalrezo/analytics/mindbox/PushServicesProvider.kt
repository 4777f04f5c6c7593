/*
 * Supplies the a_2 list that MindboxTrackerImpl passes to Mindbox.S.
 */
package by.zalrezo.analytics.mindbox

import cloud.mindbox.mobile_sdk.pushes.a_2

public interface PushServicesProvider {

    public fun getPushServices(): List<a_2>
}
