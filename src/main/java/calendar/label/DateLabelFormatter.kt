package calendar.label

import java.time.LocalDate
import java.time.YearMonth

/**
 * Date and month label formatting service.
 */
interface DateLabelFormatter {
    /**
     * Format date label
     */
    fun formatDate(date: LocalDate): String
    
    /**
     * Format month label
     */
    fun formatMonth(date: YearMonth): String
}
