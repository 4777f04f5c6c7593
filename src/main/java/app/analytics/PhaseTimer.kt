/*
 * Measures one phase and records its duration as a time event with an added status label of
 * success or failure. start stores a clock reading, and finish subtracts it from a fresh one. If
 * recording throws, finish logs the error instead of passing it on.
 */
package app.analytics

import logging.ErrorLogger
import app.metrics.MetricEvent
import by.zalrezo.analytics.statsd.EventRecorder

class PhaseTimer(
    private val name: String,
    private val client: EventRecorder,
    private val timeProvider: ElapsedTimeProvider,
    private val labels: List<Pair<String, String>>,
  ) {

  /**
   * Stays 0 until start runs, so finish without start measures from clock zero.
   */
  private var startTime: Long = 0L

  fun start() {
    startTime = timeProvider.elapsedTime()
  }

  @Suppress("MagicNumber")
  fun finish(isSuccess: Boolean) {
    val delta = timeProvider.elapsedTime() - startTime
    // Deltas of 300000 or more are only warned about, never recorded.
    if (delta >= 300000) {
      ErrorLogger.warn("Elapsed time is enormous, you should check tracker code: $delta")
      return
    }
    val newLabels = labels.toMutableList()
    newLabels.add("status" to if (isSuccess) "success" else "failure")
    try {
      client.record(MetricEvent.TimeEvent(name = name, labels = newLabels, time = delta))
    } catch (ex: Throwable) {
      ErrorLogger.logError(ex)
    }
  }

  companion object
}
