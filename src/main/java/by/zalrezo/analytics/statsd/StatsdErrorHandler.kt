package by.zalrezo.analytics.statsd

import com.timgroup.statsd.StatsDClientErrorHandler
import iw0.a_2

class StatsdErrorHandler : StatsDClientErrorHandler {
    /**
     * Errors from the StatsD client are logged and not rethrown.
     */
    override fun handle(exception: Exception) {
        a_2.a.c(exception)
    }
}
