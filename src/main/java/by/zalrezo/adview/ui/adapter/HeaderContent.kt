/*
 * Renders the monthly rent messaging info composable, taking no parameters or state.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.ui.compose.MonthlyRentZalrezoMessagingInfo

object HeaderContent {

    @Composable
    fun renderContent() {
        MonthlyRentZalrezoMessagingInfo()
    }
}
