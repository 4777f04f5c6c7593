/*
 * Implements Optimizely's EventHandler. Each incoming LogEvent is rewritten by
 * TransformEventFactory into a collector-bound event and handed to WorkManager through
 * WorkerScheduler as an EventWorker job. Both factories are built once per handler from the deploy
 * stage, provider, shared Android tracker and user id prefix. dispatchInterval is read at each
 * dispatch, so changing it only affects later events.
 */
package com.fenlelia.houston.event

import android.content.Context
import android.util.Log
import com.fenlelia.houston.event.HoustonAndroidConstants.LOG_TAG
import com.fenlelia.houston.event.HoustonAndroidConstants.androidTracker
import com.fenlelia.houston.event.data.shared.DeployStage
import com.fenlelia.houston.event.shared.EventInputsFactory
import com.optimizely.ab.android.event_handler.EventWorker
import com.optimizely.ab.android.shared.WorkerScheduler
import com.optimizely.ab.event.EventHandler
import com.optimizely.ab.event.LogEvent

/**
 * Converts Optimizely log events into tracker events and schedules their dispatch.
 */
class HoustonEventHandler(val context: Context, deployStage: DeployStage, provider: String, userIdPrefix: String?) : EventHandler {
    val eventInputsFactory = EventInputsFactory(deployStage, provider, androidTracker, userIdPrefix)
    val transformEventFactory = TransformEventFactory(deployStage, eventInputsFactory)
    var dispatchInterval: Long = -1
        set(value) {
            // Any non-positive value collapses to -1: 0 or -5 become -1, while 30 stays 30. The
            // scheduler therefore only ever sees a positive interval or -1.
            field = if (value > 0) value else -1
        }

    override fun dispatchEvent(event: LogEvent?) {

        // A null event is dropped without logging.
        event?.let {
            val logEvent: LogEvent? = transformEventFactory.createLogEvent(it)
            if (logEvent == null) {
                Log.e(LOG_TAG, " could not transform $it")
                return
            } else {
                // Events missing a url or body are logged and not scheduled.
                if (logEvent.endpointUrl == null) {
                    Log.e(LOG_TAG, "Event dispatcher received a null url")
                    return
                }
                if (logEvent.body == null) {
                    Log.e(LOG_TAG, "Event dispatcher received a null request body")
                    return
                }
                // An empty url is only logged; the event is still scheduled below.
                if (logEvent.endpointUrl.isEmpty()) {
                    Log.e(LOG_TAG, "Event dispatcher received an empty url")
                }

                // EventWorker.getData turns the transformed event into the work input, and
                // dispatchInterval is forwarded as set.
                WorkerScheduler.scheduleService(
                    context,
                    "EventWorker",
                    EventWorker::class.java,
                    EventWorker.getData(logEvent),
                    dispatchInterval
                )
                Log.d(LOG_TAG, "Sent url ${logEvent.endpointUrl} to the event handler service data ${logEvent.body} ")
            }
        }
    }
}
