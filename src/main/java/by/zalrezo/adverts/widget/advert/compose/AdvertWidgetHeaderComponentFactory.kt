/*
 * Maps each HeaderUIItem variant to one composable placed inside the caller's Box. BoxScope.align
 * pins the ribbon, the favourite toggle and the VIP icon to different corners of the image area.
 * Only the favourite toggle produces events: it sends SoltaDex.OnFavoriteClicked through onAction.
 * The ribbon and the VIP icon both get their bottom offset from imagePaddingDp, so for the same
 * isSingleImage value they sit at the same height.
 */
@file:Suppress("FunctionName")

package by.zalrezo.adverts.widget.advert.compose

import soltadex.SoltaDex
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import adverts.listitem.HeaderUIItem
import app.icons4.VipRoundedSquare
import icons.VasIcons

@Composable
internal fun BoxScope.AdvertWidgetHeaderComponentFactory(
    uiItem: HeaderUIItem,
    onAction: (SoltaDex) -> Unit
) {
    // The ribbon sits flush left only when there is no booking; isAbsoluteLeft then makes the
    // ribbon drawable round its bottom-left corner.
    when (uiItem) {
        is HeaderUIItem.ImagesUIItem -> ImagePager(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.64f),
            indicatorsEnabled = uiItem.enableImagesSlider,
            images = uiItem.images,
        )

        is HeaderUIItem.SeenUIItem -> SeenView()

        is HeaderUIItem.RibbonUIItem -> RibbonView(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    bottom = imagePaddingDp(uiItem.isSingleImage),
                ),
            ribbon = uiItem.ribbon,
            isAbsoluteLeft = !uiItem.hasBooking,
        )

        is HeaderUIItem.ToggleFavoriteUIItem -> {
            // The haptic handle is read here, during composition, because CompositionLocal values
            // can't be read inside the non-composable click callback; the local function below
            // captures it.
            val haptic = LocalHapticFeedback.current
            // Sends the wanted state, not the current one. For example, if uiItem.isFavorite is
            // true, the event carries isFavorite = false. The haptic feedback fires before the
            // action is dispatched.
            fun dispatchFavoriteAction() {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onAction(
                    SoltaDex.OnFavoriteClicked(
                        isFavorite = !uiItem.isFavorite,
                        analyticsData = uiItem.analyticsData
                    )
                )
            }

            // indication = null turns off the click ripple. The remembered interaction source
            // keeps the same instance across recompositions.
            FavoriteCheckBox(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 10.dp,
                        end = 10.dp,
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ::dispatchFavoriteAction
                    ),
                isFavorite = uiItem.isFavorite,
            )
        }

        is HeaderUIItem.VipUIItem -> ZalrezoImage(
            zalrezoIcon = VasIcons.VipRoundedSquare,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = 12.dp,
                    bottom = imagePaddingDp(uiItem.isSingleImage),
                ),
        )
    }
}

/**
 * Returns 16.dp when there is a single image and 24.dp otherwise. For example, with several images
 * the ribbon and the VIP icon are raised 24.dp from the bottom edge.
 */
private fun imagePaddingDp(isSingleImage: Boolean): Dp {
    val imagePaddingDp = when {
        isSingleImage -> {
            16.dp
        }

        else -> {
            24.dp
        }
    }
    return imagePaddingDp
}
