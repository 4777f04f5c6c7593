/*
 * Analytics listener that logs each event's provider, name and JSON under the "Analytics" tag.
 */
package app.analytics10

import logging.ErrorLogger.LoggerInstance

internal class LogAnalyticsListener : AnalyticsListener {
	override fun onEvent(analyticsProvider: String, eventName: String, eventJson: String) {
		LoggerInstance.tag("Analytics").log("$analyticsProvider sent event $eventName: $eventJson")
	}

	companion object
}
