/*
 * Counts whole days between two dates, truncating partial days toward zero; for example, 36 hours
 * gives 1.
 */
package com.fenlelia.trust.common.core.util

import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.trustDaysUntil(otherDate: Date): Int {
  val diff = otherDate.time - this.time
  return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
}
