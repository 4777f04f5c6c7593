package app.analytics10

/**
 * listener for different analytics sdks
 */
interface AnalyticsListener {
	/**
	 * Called once per event with the provider name and the event payload as JSON text.
	 */
	fun onEvent(analyticsProvider: String, eventName: String, eventJson: String)
}
