/*
 * Holds four string values for a real-time status. Next to them is a nested annotation class that
 * is kept only in source. The object has no logic of its own.
 */
package com.fenlelia.messaging.core.common.data.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Real time status constants
 */
object RealTimeStatus {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Annotation

    const val UNKNOWN = "unknown"
    const val TYPING = "typing"
    const val CONNECTED = "connected"
    const val DISCONNECTED = "disconnected"
}
