/*
 * Wraps a booking success rate in a composable lambda that draws it with 16dp padding on every
 * side.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.ui.compose.BookingSuccessRate

internal fun IconContent(
    rate: Int,
): @Composable () -> Unit = {
    BookingSuccessRate(rate, Modifier.padding(16.dp))
}
