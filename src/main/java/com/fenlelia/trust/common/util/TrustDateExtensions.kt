package com.fenlelia.trust.common.util

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Quantifies the remaining days until [otherDate]. If <0 the days are in the past
 */
internal fun Date.trustDaysUntil(otherDate: Date): Int =
        TimeUnit.DAYS
                .convert(otherDate.time - time, TimeUnit.MILLISECONDS)
                .toInt()
