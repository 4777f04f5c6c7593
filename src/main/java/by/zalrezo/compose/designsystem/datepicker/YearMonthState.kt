/*
 * Reads and writes the shown month through a Compose MutableState, so a write notifies composables
 * that read it.
 */
package by.zalrezo.compose.designsystem.datepicker

import androidx.compose.runtime.MutableState
import java.time.YearMonth

internal val MutableState<YearMonth>.yearMonth: YearMonth
    get() = value

internal fun MutableState<YearMonth>.setYearMonth(value: YearMonth) {
    this.value = value
}
