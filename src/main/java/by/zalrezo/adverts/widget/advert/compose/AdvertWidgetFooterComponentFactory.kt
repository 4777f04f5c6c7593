/*
 * Maps each footer button model to its button composable by its concrete ButtonUIItem subtype.
 * Each branch passes on the fields that button needs, such as advert, analytics data, basket state
 * or loading flag, together with the shared onAction callback. Actions raised by any button
 * therefore reach the handler given to the advert card.
 */
package by.zalrezo.adverts.widget.advert.compose

import adverts.listitem.ButtonUIItem
import soltadex.SoltaDex
import androidx.compose.runtime.Composable

@Composable
fun AdvertWidgetFooterComponentFactory(uiItem: ButtonUIItem, onAction: (SoltaDex) -> Unit) {
    when (uiItem) {
        is ButtonUIItem.AddToBucketUIItem -> AddToBucketButton(
            analyticsAdvert = uiItem.analyticsAdvert,
            basketState = uiItem.basketState,
            onAction = onAction
        )

        is ButtonUIItem.CallButtonUIItem -> CallButton(
            advert = uiItem.advert,
            advertAnalyticsData = uiItem.analyticsData,
            isProgressBarVisible = uiItem.isLoading,
            onAction = onAction,
        )

        is ButtonUIItem.VasButtonUIItem -> {
            VasButton(uiItem.advert, onAction)
        }

        is ButtonUIItem.InBasketButtonUIItem -> InBasketButton(
            advert = uiItem.advert,
            onAction = onAction,
        )

        is ButtonUIItem.BookingButtonUIItem -> BookingButton(uiItem.advert, uiItem.analyticsAdvert, onAction)
    }
}
