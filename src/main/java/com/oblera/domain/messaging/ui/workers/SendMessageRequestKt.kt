/*
 * Timing constants for SendMessageRequest's retry loop: the delay before each retry and the total
 * retry window.
 */
@file:JvmName("SendMessageRequestKt")

package com.oblera.domain.messaging.ui.workers

import androidx.annotation.VisibleForTesting

@VisibleForTesting
const val DELAY_BEFORE_RETRY_IN_SECONDS = 5L

@VisibleForTesting
const val RETRY_TIMEOUT_BEFORE_FAILED_IN_MINUTES = 10L
