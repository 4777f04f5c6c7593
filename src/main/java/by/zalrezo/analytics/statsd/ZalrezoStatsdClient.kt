/*
 * Sends metric events to a StatsD server without blocking the caller. The record method launches a
 * coroutine, switches to the IO dispatcher, and merges the event's labels with app-wide default
 * tags. It then sends a count or a timing, depending on the event subtype. The client and the
 * default tags are created lazily on first use, and any failure is logged rather than rethrown.
 */
package by.zalrezo.analytics.statsd

import by.zalrezo.core.common.AppInfo
import com.timgroup.statsd.NonBlockingStatsDClient
import com.timgroup.statsd.NonBlockingStatsDClientBuilder
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.metrics.MetricEvent

class ZalrezoStatsdClient(private val appInfo: AppInfo) : EventRecorder {
    /**
     * The default lazy mode is synchronized, so concurrent first calls build a single client.
     */
    private val statsdClient by lazy { createStatsdClient() }
    /**
     * Computed once, so appInfo values are read at first use and later changes are not reflected.
     */
    private val tags by lazy { defaultTags() }
    private val logger: Timber.Tree
        get() = Timber.tag("Statsd")

    override fun record(event: MetricEvent) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Event labels come first and defaults follow, with duplicates kept. For
                    // example, labels [("screen","home")] give ["screen:home", "app_version:…",
                    // "build_type:…", "network:…"].
                    val tags = mutableListOf<String>().also {
                        it.addAll(formatTags(event.labels))
                        it.addAll(this@ZalrezoStatsdClient.tags)
                    }.toTypedArray()

                    logger.i(event.toString())

                    // Only CountEvent and TimeEvent have branches here.
                    when (event) {
                        is MetricEvent.CountEvent -> statsdClient.count(event.name, event.delta, *tags)
                        is MetricEvent.TimeEvent -> statsdClient.recordExecutionTime(event.name, event.time, *tags)
                    }
                } catch (e: Throwable) {
                    // Exceptions are caught here, inside the coroutine, so a failure never reaches
                    // the caller.
                    Timber.e(e)
                }
            }
        }
    }

    private fun formatTags(tags: List<Pair<String, String>>): List<String> {
        return tags.map { (key, value) ->
            "$key:$value"
        }
    }

    private fun defaultTags(): List<String> {
        return mutableListOf<Pair<String, String>>().let {
            it.add("app_version" to appInfo.versionCode.toString())
            // Only two values are possible, "debug" or "release".
            it.add("build_type" to if (appInfo.isDebugBuild) "debug" else "release")
            // The network type name is lowercased before formatting.
            it.add("network" to appInfo.networkType.name.lowercase())
            formatTags(it)
        }
    }

    /**
     * Telemetry is turned off, and client-side errors go to StatsdErrorHandler for logging.
     */
    private fun createStatsdClient(): NonBlockingStatsDClient = NonBlockingStatsDClientBuilder()
        .hostname("metrics.example")
        .port(8125)
        .enableTelemetry(false)
        .errorHandler(StatsdErrorHandler())
        .build()

    companion object
}
