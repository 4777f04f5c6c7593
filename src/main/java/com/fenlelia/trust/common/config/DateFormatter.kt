/*
 * Formats nullable dates as full-date and year strings, both possibly null.
 */
package com.fenlelia.trust.common.config

import java.util.Date

interface DateFormatter {
    fun formatFullDate(date: Date?): String?
    fun formatYear(date: Date?): String?
}
