/*
 * Contract for logging a named event, with parameters defaulting to empty.
 */
package by.zalrezo.analytics.appsflyer

interface AppsFlyerAnalytics {
    fun logEvent(name: String, parameters: Map<String, Any?> = emptyMap())
}
