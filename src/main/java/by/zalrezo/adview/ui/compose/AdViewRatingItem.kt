/*
 * Draws an ad's rating row: a colored badge with the score, a star bar, and either a "no reviews"
 * caption or the number of scores. AdViewRatingItem is the public entry point; it pads the row
 * and, for service items, wraps it in an onboarding balloon that points at the row from above. The
 * balloon opens after the row is fully visible and the library has handed over its window. Its
 * button closes it, and closing clears the stored window. Tapping the row reaches onRatingClick
 * only when reviews exist.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem.Rating as RatingItem
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingBar
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.ZalrezoColor
import app.format2.DecimalFormatter
import ui.typography.bold
import typography.tabularNums
import ui.typography.regular
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import kotlinx.coroutines.delay

@Composable
private fun AdViewRating(
    item: RatingItem,
    onRatingClick: () -> Unit
) {
    // Remembered so the clickable keeps the same interaction source across recompositions; with a
    // null indication, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Service items use the green accent. Others use neutral secondary. The same color tints the
    // badge, the star bar and the count text.
    val numOfRatingsColor = if (item.isServices)
        KufarTheme.colors.icon.accent.green.base
    else
        KufarTheme.colors.icon.neutral.secondary

    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // When the row shows the "no reviews" caption, taps are swallowed so the caller is
            // never asked to open an empty review list.
            if (!item.showEmptyFeedbackTitle) {
                onRatingClick.invoke()
            }
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.zalrezoBackground(
                color = numOfRatingsColor,
                shape = KufarTheme.shapes.medium
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Tabular numerals keep every digit the same width, so the badge width does not change
            // between scores.
            zalrezoText(
                text = DecimalFormatter.format(item.rating),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = ZalrezoColor.mainColor.color,
                style = KufarTheme.typography.body.tabularNums().bold()
            )
        }
        KufarSpacer(Modifier.width(4.dp))
        ZalrezoRatingBar(
            item.rating,
            color = numOfRatingsColor
        )
        KufarSpacer(Modifier.width(4.dp))
        if (item.showEmptyFeedbackTitle) {
            zalrezoText(
                text = stringResource(R.string.adview_no_reviews),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.caption.bold(),
            )
        } else {
            // The number of scores is passed as the format argument of the plural-free string
            // resource.
            zalrezoText(
                text = stringResource(
                    id = R.string.adview_ratings_number,
                    item.numOfScores
                ),
                color = numOfRatingsColor,
                style = KufarTheme.typography.caption.bold(),
            )
        }
    }
}

@Composable
private fun AdViewRatingBalloonContent(
    onRatingClick: () -> Unit
) {
    // The fixed 244dp width sets the balloon's size, because the builder uses WRAP width.
    Column(
        modifier = Modifier
            .width(244.dp)
            .padding(16.dp)
    ) {
        zalrezoText(
            text = stringResource(R.string.adview_service_rating_onboarding_description),
            color = KufarTheme.colors.text.inverse.primary,
            style = KufarTheme.typography.caption.regular()
        )
        // In this file the callback given here closes the balloon; it is not the row's rating
        // click.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.ok_good),
            size = ButtonSize.Small,
            onClick = onRatingClick,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

@Composable
fun AdViewRatingItem(
    item: RatingItem,
    isFullyVisible: State<Boolean>,
    onRatingClick: () -> Unit
) {
    Box(
        modifier = Modifier.padding(
            start = 16.dp,
            top = if (item.isServices) 4.dp else 0.dp,
            end = 16.dp,
            bottom = 8.dp
        )
    ) {
        if (item.isServices) {
            AdViewRatingWithBalloon(item = item, isFullyVisible = isFullyVisible, onRatingClick = onRatingClick)
        } else {
            AdViewRating(item = item, onRatingClick = onRatingClick)
        }
    }
}

@Composable
private fun AdViewRatingWithBalloon(
    item: RatingItem,
    isFullyVisible: State<Boolean>,
    onRatingClick: () -> Unit
) {
    // Null until the library creates the balloon window, and reset to null on dismissal. It is
    // also a key of the LaunchedEffect below, so setting it restarts the show attempt.
    val balloonWindowState = remember { mutableStateOf<BalloonWindow?>(null) }
    val balloonBackgroundColor = KufarTheme.colors.background.inverse.primary
    val overlayColor = KufarTheme.colors.background.overlay
    val overlayCornerRadius = 6.dp
    // The overlay shape takes pixel radii, so the 6dp radius is converted with the current
    // density. For example, at density 2.0 it becomes 12px.
    val overlayCornerRadiusPx = with(LocalDensity.current) { overlayCornerRadius.toPx() }

    // The builder is remembered, so these settings are captured once. Later theme color changes
    // are not applied to an existing balloon.
    val builder = rememberBalloonBuilder {
        setWidth(BalloonSizeSpec.WRAP)
        setCornerRadius(12f)
        setMarginLeft(8)
        setArrowSize(8)
        setMarginBottom(8)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowOrientation(ArrowOrientation.BOTTOM)
        setIsVisibleOverlay(true)
        setBackgroundColor(balloonBackgroundColor)
        setOverlayColor(overlayColor)
        setOverlayShape(BalloonOverlayRoundRect(overlayCornerRadiusPx, overlayCornerRadiusPx))
        setOverlayPadding(8f)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        setDismissWhenTouchOutside(true)
        // The onboarding balloon is shown only once, tracked under this preference name
        setPreferenceName("onboarding_services_rating")
        setShowCounts(1)
    }

    // The effect restarts whenever visibility or the window changes. If the row stops being fully
    // visible within 300 ms, the coroutine is cancelled and nothing is shown. After dismissal the
    // window is null, so the rerun does nothing.
    LaunchedEffect(isFullyVisible.value, balloonWindowState.value) {
        if (item.isServices && isFullyVisible.value) {
            delay(300L)
            // Showing the balloon above the anchor matches the BOTTOM arrow orientation, so the
            // arrow points down at the row.
            balloonWindowState.value?.showAlignTop()
        }
    }

    // The rating row is the balloon's anchor. The library creates the window and reports it in
    // onBalloonWindowInitialized.
    Balloon(
        builder = builder,
        onBalloonWindowInitialized = {
            balloonWindowState.value = it
            balloonWindowState.value?.setOnBalloonDismissListener { balloonWindowState.value = null }
        },
        content = {
            AdViewRating(item = item, onRatingClick = onRatingClick)
        },
        balloonContent = {
            AdViewRatingBalloonContent {
                // Dismissing fires the listener set at initialization, which sets the stored
                // window back to null.
                balloonWindowState.value?.dismiss()
            }
        }
    )
}
