/*
 * Formats a nullable date either as a full date or a year.
 */
package com.fenlelia.trust.common.core.config

import java.util.Date

interface DateFormatter {
    fun formatFullDate(date: Date?): String?

    fun formatYear(date: Date?): String?
}
