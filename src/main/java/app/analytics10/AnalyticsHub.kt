/*
 * Singleton that forwards each event to every registered listener. It starts with a logging
 * listener already registered.
 */
package app.analytics10

object AnalyticsHub {
	val listeners = mutableListOf<AnalyticsListener>().apply { add(LogAnalyticsListener()) }

	fun sendEvent(analyticsProvider: String, eventName: String, eventJson: String) {
		listeners.forEach { it.onEvent(analyticsProvider, eventName, eventJson) }
	}
}
