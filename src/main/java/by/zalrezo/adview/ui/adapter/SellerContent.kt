/*
 * Feeds a BookingLabels item's fields to its composable; any other item throws once the lambda
 * runs.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.BookingLabels

internal fun SellerContent(
    item: AdViewItem
): @Composable () -> Unit = {
    BookingLabels((item as AdViewItem.BookingLabels).isSuperhost, item.isChecked, item.guestChoices)
}
