package by.zalrezo.adverts.widget.advert.compose

import adverts.listitem.ButtonUIItem
import soltadex.SoltaDex
import androidx.compose.runtime.Composable

@Composable
fun AdvertWidgetFooterComponentFactory(uiItem: ButtonUIItem, onAction: (SoltaDex) -> Unit) {
    // The when is exhaustive over the button types, so a new ButtonUIItem subtype must get a
    // branch here before this compiles.
    when (uiItem) {
        is ButtonUIItem.AddToBucketUIItem -> addToBucketButton(
            advert = uiItem.analyticsAdvert,
            initialState = uiItem.basketState,
            onAddToBasketClick = onAction
        )

        is ButtonUIItem.CallButtonUIItem -> callButton(
            advert = uiItem.advert,
            analyticsAdvert = uiItem.analyticsData,
            showLoadCallButton = uiItem.isLoading,
            onPrimarySellerInfoClick = onAction,
        )

        is ButtonUIItem.VasButtonUIItem -> {
            // Every branch passes the same onAction callback through, so all footer button clicks
            // report to the widget's single action handler.
            vasButton(uiItem.advert, onAction)
        }

        is ButtonUIItem.InBasketButtonUIItem -> inBasketButton(
            advert = uiItem.advert,
            onAddToBasketClick = onAction,
        )

        is ButtonUIItem.BookingButtonUIItem -> bookingButton(uiItem.advert, uiItem.analyticsAdvert, onAction)
    }
}
