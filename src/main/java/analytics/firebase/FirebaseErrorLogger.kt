/*
 * Turns each Listener callback into an event on the given AnalyticsLogger: onStarted, onFinished
 * and onRetry log ka_error_happened, each with a different ka_error_type, while onError logs
 * ka_error_happened_network.
 */
package analytics.firebase

import callback.Listener

class FirebaseErrorLogger(private val firebaseAnalytics: AnalyticsLogger) : Listener {
    override fun onStarted() {
        firebaseAnalytics.logEvent(
            name = "ka_error_happened",
            params = mapOf("ka_error_type" to "other_error")
        )
    }

    override fun onFinished() {
        firebaseAnalytics.logEvent(
            name = "ka_error_happened",
            params = mapOf("ka_error_type" to "other_internet_connection_problem")
        )
    }

    override fun onError(code: Int) {
        firebaseAnalytics.logEvent(
            name = "ka_error_happened_network",
            params = mapOf(
                "ka_error_network_code" to code.toString()
            )
        )
    }

    override fun onRetry() {
        firebaseAnalytics.logEvent(
            name = "ka_error_happened",
            params = mapOf("ka_error_type" to "no_internet_connection")
        )
    }
}
