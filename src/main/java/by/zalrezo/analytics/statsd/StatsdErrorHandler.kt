/*
 * Routes errors raised inside the StatsD client to the Timber error log.
 */
package by.zalrezo.analytics.statsd

import com.timgroup.statsd.StatsDClientErrorHandler
import timber.log.Timber

class StatsdErrorHandler : StatsDClientErrorHandler {
    override fun handle(exception: Exception) {
        Timber.e(exception)
    }
}
