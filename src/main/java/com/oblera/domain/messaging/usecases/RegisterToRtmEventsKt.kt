@file:JvmName("RegisterToRtmEventsKt")

package com.oblera.domain.messaging.usecases

/**
 * Duration in seconds of TTL for typing/connecting status.
 */
internal const val TTL_OF_TYPING_IN_SECONDS = 5L
