/*
 * Shared string constants for event keys, event types, status, campaign ids and environment id
 * prefixes.
 */
package com.fenlelia.houston.event.shared

internal object EventConstants {
    const val ACTIVATE_EVENT_KEY = "campaign_activated"
    val ACTIVATE_EVENT_TYPE = "Activate"
    val CONVERT_EVENT_TYPE = "Convert"
    val ASSIGNED_STATUS = "assigned"
    /**
     * Compared against Event.entityId to choose device-based identification.
     */
    const val YELLOW_CAMPAIGN = "yellow"
    const val RED_CAMPAIGN = "red"
    const val ENV_ID_PREFIX_CHECK = "sdrn:"
    const val ENVIRONMENT_ID_PREFIX = "sdrn:oblera:environment:"
}
