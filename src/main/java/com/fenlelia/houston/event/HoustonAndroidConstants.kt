/*
 * Holds the collector endpoint, the Android log tag and the tracker identity that each
 * HoustonEventHandler passes into the EventInputsFactory it builds.
 */
package com.fenlelia.houston.event

import com.fenlelia.houston.event.data.shared.Tracker

object HoustonAndroidConstants {
    const val COLLECTOR_URL: String = "https://ingest.example/api/v1/track"
    const val LOG_TAG = "HoustonSdk"
    val androidTracker = Tracker(
        "1.0.0",
        "Android",
        "Android event dispatcher"
    )
}
