/*
 * Wraps an existing LogEvent as a POST to a new endpoint. It keeps the original's request params
 * and event batch but replaces the body with a prebuilt string.
 */
package com.fenlelia.houston.event

import com.optimizely.ab.event.LogEvent

class DataPlatformLogEvent constructor(val pulseEventBody: String,
                                       endpointUrl: String,
                                       private val baseEvent: LogEvent) : LogEvent(
    LogEvent.RequestMethod.POST,
    endpointUrl,
    baseEvent.requestParams,
    baseEvent.eventBatch
) {
    override fun getBody(): String {
        return pulseEventBody
    }
}
