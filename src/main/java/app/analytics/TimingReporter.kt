/*
 * Sends count events under a fixed name and labels, by default with an increment of one, and logs
 * recording failures instead of throwing them to the caller.
 */
package app.analytics

import logging.ErrorLogger
import app.metrics.MetricEvent
import by.zalrezo.analytics.statsd.EventRecorder

class TimingReporter(
    private val name: String,
    private val client: EventRecorder,
    private val labels: List<Pair<String, String>>,
) {

    fun report(delta: Long = 1L) {
        try {
            client.record(MetricEvent.CountEvent(name = name, labels = labels, delta = delta))
        } catch (ex: Throwable) {
            ErrorLogger.logError(ex)
        }
    }
}
