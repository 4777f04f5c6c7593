/*
 * Draws the footer buttons of an advert widget. Each composable renders a large button with 8 dp
 * top padding, and on click a private helper wraps the advert data in a SoltaDex event for the
 * caller's onAction callback. No state is kept here: enabled, loading and colors come straight
 * from arguments such as basket state, a progress flag or promotion flags. Booking is the only
 * path that can skip onAction, starting a web view activity from the composition's Context
 * instead.
 */
package by.zalrezo.adverts.widget.advert.compose

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import soltadex.SoltaDex
import analytics8.AdvertAnalyticsData
import button.ButtonSize
import button.zalrezoAccentBlueButtonColors
import button.zalrezoAccentGreenButtonColors
import button.zalrezoAccentVioletButtonColors
import button.zalrezoOutlineAccentVioletButtonColors
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import buttons.ZalrezoVasButtonNew
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.design.data.ListingAdvert.BasketState
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R

/**
 * Basket state decides the look. Active gives a disabled button without a spinner, Unavailable
 * gives a disabled button with a spinner, and any other state gives an enabled one. The state
 * comes in as its own argument rather than from a ListingAdvert.
 */
@Composable
fun AddToBucketButton(basketState: BasketState, analyticsAdvert: AnalyticsAdvert, onAction: (SoltaDex) -> Unit) {

    ZalrezoButtonNewWithText(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.to_bucket),
        size = ButtonSize.Large,
        colors = zalrezoOutlineAccentVioletButtonColors(),
        enabled = !((basketState is BasketState.Active) ||
                (basketState is BasketState.Unavailable)),
        loading = (basketState is BasketState.Unavailable),
        onClick = { onAddToBucketClick(onAction, analyticsAdvert) }
    )
}

/**
 * The event carries only the analytics data, not the advert itself.
 */
private fun onAddToBucketClick(onAction: (SoltaDex) -> Unit, analyticsAdvert: AnalyticsAdvert) {
    onAction(SoltaDex.AddToBucketButtonClicked(analyticsAdvert) )
}

@Composable
fun BookingButton(advert: ListingAdvert,
                  analyticsAdvert: AnalyticsAdvert,
                  onAction: (SoltaDex) -> Unit) {

    // Read during composition and captured by the click lambda, because onBookingClick runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    ZalrezoButtonNewWithText(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.book),
        size = ButtonSize.Large,
        colors = zalrezoAccentBlueButtonColors(),
        onClick = { onBookingClick(advert, context, onAction, analyticsAdvert) }
    )
}

private fun onBookingClick(
    advert: ListingAdvert,
    context: Context,
    onAction: (SoltaDex) -> Unit,
    analyticsAdvert: AnalyticsAdvert)
{
    // Hotels are booked on their own page in a web view
    if (advert.isHotel) {
        // Opens advert.urlHotel directly and emits no SoltaDex, so hotel bookings never reach
        // the onAction handler.
        context.startActivity(WebViewActivity.createIntent(context, advert.urlHotel))
    } else {
        // Non-hotel adverts pass only the advert id and the analytics data to the handler.
        onAction(SoltaDex.OnBookingButtonClicked(advert.advertId, analyticsAdvert))
    }
}

@Composable
fun CallButton(advert: ListingAdvert, advertAnalyticsData: AdvertAnalyticsData, isProgressBarVisible: Boolean, onAction: (SoltaDex) -> Unit) {

    // Promoted adverts get the filled button, the rest the outlined one
    val colors = when(advert.isVip || advert.fromVipAdsApi || advert.isHighlight) {
        // Any one of the three flags picks the filled colors. For example, an advert with only
        // isHighlight true still gets them, and only all three false gives the outline.
        false -> zalrezoOutlineGreenButtonColors()
        true -> zalrezoAccentGreenButtonColors()
    }
    ZalrezoButtonNewWithText(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.call),
        size = ButtonSize.Large,
        colors = colors,
        loading = isProgressBarVisible,
        onClick = { onCallClick(onAction, advert, advertAnalyticsData) }
    )
}

/**
 * Passes the full advert together with advertAnalyticsData, the only event here built with that
 * type.
 */
private fun onCallClick(onAction: (SoltaDex) -> Unit, advert: ListingAdvert, advertAnalyticsData: AdvertAnalyticsData) {
    onAction(SoltaDex.CallButtonClicked(advert, advertAnalyticsData))
}

/**
 * Same enabled and loading rules as AddToBucketButton, but the state is read from
 * advert.basketState and the button uses filled violet colors instead of outlined ones.
 */
@Composable
fun InBasketButton(advert: ListingAdvert, onAction: (SoltaDex) -> Unit) {

    ZalrezoButtonNewWithText(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.in_basket),
        size = ButtonSize.Large,
        colors = zalrezoAccentVioletButtonColors(),
        enabled = !((advert.basketState is BasketState.Active) ||
                (advert.basketState is BasketState.Unavailable)),
        loading = (advert.basketState is BasketState.Unavailable),
        onClick = { onInBasketClick(onAction, advert) }
    )
}

private fun onInBasketClick(onAction: (SoltaDex) -> Unit, advert: ListingAdvert) {
    onAction(SoltaDex.InBasketButtonClicked(advert) )
}

/**
 * No enabled or loading argument is passed, so neither basket state nor a progress flag affects
 * this button here.
 */
@Composable
fun VasButton(advert: ListingAdvert, onAction: (SoltaDex) -> Unit) {

    // Unlike the other footer buttons, no colors are set here, so the look comes from
    // ZalrezoVasButtonNew itself.
    ZalrezoVasButtonNew(
        text = stringResource(id = R.string.up_my_ad),
        modifier = Modifier.padding(top = 8.dp),
        size = ButtonSize.Large,
        onClick = { onVasClick(onAction, advert) }
    )
}

private fun onVasClick(onAction: (SoltaDex) -> Unit, advert: ListingAdvert) {
    onAction(SoltaDex.VasButtonClicked(advert) )
}
