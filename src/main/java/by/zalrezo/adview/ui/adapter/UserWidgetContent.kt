/*
 * Shows the user widget for a UserWidgetInfo item with 16dp padding, routing its visibility,
 * rating, shop and follow events to the listener.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.usercard.design.compose.UserWidget

/**
 * Only onRatingClick passes an argument on; the shop event maps to onCompanyInfoClick. A
 * non-UserWidgetInfo item throws when composed.
 */
internal fun UserWidgetContent(
    item: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    UserWidget(
        modifier = Modifier.padding(16.dp),
        userWidgetInfo = (item as AdViewItem.UserWidgetInfo).userWidgetInfo,
        onUserCardVisible = { controller.listener.onUserCardVisible() },
        onRatingClick = { controller.listener.onUserRatingsClick(it) },
        onShopClick = { controller.listener.onCompanyInfoClick() },
        onFollowClick = { controller.listener.onFollowClick() }
    )
}
