/*
 * Lets callers report a metric event without depending on the backend.
 */
package by.zalrezo.analytics.statsd

import app.metrics.MetricEvent

interface EventRecorder {
    fun record(event: MetricEvent)
}
