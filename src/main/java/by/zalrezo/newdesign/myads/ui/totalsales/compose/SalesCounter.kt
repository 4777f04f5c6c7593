/*
 * Shows a card with the total sales sum that sends a click event, and wraps it in an onboarding
 * balloon shown below the card. SalesCounter builds the balloon settings from theme colors and
 * hands them to ZalrezoBalloon, which reports the created window through onBalloonWindowCreated.
 * The window is stored in Compose state, and that state change restarts the LaunchedEffect that
 * shows the balloon after a delay. The balloon's button dismisses the same stored window. The
 * preference name and show count make the balloon library limit how often the balloon appears
 * across sessions.
 */
package by.zalrezo.newdesign.myads.ui.totalsales.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.newdesign.myads.ui.data.MyAdsEvent
import by.zalrezo.resources.R

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import button.ButtonSize
import card.AppCard as ZalrezoCard
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import ui.typography.ZalrezoColors.bodyStyle
import ui.typography.ZalrezoColors.heading as headingStyle
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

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
fun SalesCounter(
    sum: String,
    handleAction: (MyAdsEvent) -> Unit,
) {
    // Starts as null and is set once by the window callback. Because it is state, setting it
    // recomposes and re-keys the LaunchedEffect below.
    var balloonWindow by remember { mutableStateOf<BalloonWindow?>(null) }
    val backgroundColor = KufarTheme.colors.background.primary
    val overlayColor = KufarTheme.colors.background.overlay
    val density = LocalDensity.current
    // The overlay cut-out corner is given in pixels, so 8dp is converted with the current density.
    // For example, at density 3 it becomes 24f.
    val overlayCornerRadiusPx = with(density) { 8.dp.toPx() }
    val balloonBuilder =
        rememberBalloonBuilder {
            // WRAP sizes the balloon to its content, the fixed 280dp column plus padding. The max
            // width ratio of 1 lets it grow up to the full screen width.
            setWidth(BalloonSizeSpec.WRAP)
            setCornerRadius(12F)
            setArrowSize(6)
            setMarginTop(6)
            setMaxWidthRatio(1F)
            // The arrow sits on top and aligns to the anchor, which matches showing the balloon
            // below the card with showAlignBottom.
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowOrientation(ArrowOrientation.TOP)

            setIsVisibleOverlay(true)
            setBackgroundColor(backgroundColor)
            setOverlayColor(overlayColor)
            // The overlay dims the screen except for a rounded rectangle around the anchor. Its
            // corners use the radius converted above.
            setOverlayShape(BalloonOverlayRoundRect(overlayCornerRadiusPx, overlayCornerRadiusPx))
            setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            setDismissWhenTouchOutside(true)
            // The library counts showings under this name. With a count of 1, the balloon appears
            // once, and later show calls are ignored; a new name would show it again.
            setPreferenceName("onboarding_total_sales")
            setShowCounts(1)
        }
    Box(
        modifier =
            Modifier
                .zalrezoBackground(KufarTheme.colors.background.surface.secondary)
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        ZalrezoBalloon(
            builder = balloonBuilder,
            content = {
                // Keep the window so the balloon's button can dismiss it, then show it after a short delay.
                LaunchedEffect(balloonWindow) {
                    // The window arrives through onBalloonWindowCreated and is kept in state so the
                    // balloon's own button can reach it; until then the dismiss call does nothing.
                    val window = balloonWindow ?: return@LaunchedEffect
                    // If balloonWindow changes during the 300 ms wait, the effect is cancelled and
                    // restarted with the new window.
                    delay(300)
                    window.showAlignBottom()
                }
                SalesCounterView(sum, handleAction)
            },
            balloonContent = {
                SalesCounterBalloonContent {
                    // The safe call does nothing if the button is somehow pressed before the
                    // window was stored.
                    balloonWindow?.dismiss()
                }
            },
            onBalloonWindowCreated = { balloonWindow = it },
        )
    }
}

/**
 * Balloon body: a title, a description and a small button that runs onClick. Its 280dp width is
 * what the WRAP width above measures.
 */
@Composable
internal fun SalesCounterBalloonContent(onClick: () -> Unit) {
    Column(
        modifier =
            Modifier
                .width(280.dp)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ZalrezoText(
            stringResource(R.string.myads_total_sales_onboarding_title),
            textStyle = headingStyle(KufarTheme.typography.title),
            color = KufarTheme.colors.text.neutral.primary,
        )
        ZalrezoText(
            stringResource(R.string.myads_total_sales_onboarding_description),
            modifier =
                Modifier
                    .padding(top = 4.dp),
            textStyle = bodyStyle(KufarTheme.typography.body),
            color = KufarTheme.colors.text.neutral.primary,
        )
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.myads_total_sales_onboarding_button),
            size = ButtonSize.Small,
            onClick = onClick,
            modifier =
                Modifier
                    .padding(top = 16.dp),
        )
    }
}

/**
 * The whole card is clickable and reports OnTotalSalesCounterClick to the caller; it keeps no
 * state of its own.
 */
@Composable
private fun SalesCounterView(
    sum: String,
    handleAction: (MyAdsEvent) -> Unit,
) {
    ZalrezoCard(
        onClick = { handleAction(MyAdsEvent.OnTotalSalesCounterClick) },
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp),
        enabled = true,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text column take all the width left over by the fixed 100dp
            // image on the right.
            Column(
                modifier =
                    Modifier
                        .weight(weight = 1F)
                        .padding(vertical = 12.dp),
            ) {
                // The sum is shown as given, with only a "~ " prefix marking it as approximate.
                // For example, "1 200" is displayed as "~ 1 200".
                ZalrezoText(
                    text = "~ $sum",
                    textStyle = regular(KufarTheme.typography.caption),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ZalrezoText(
                        text = stringResource(R.string.myads_total_sales_counter_sum_description),
                        color = KufarTheme.colors.text.neutral.secondary,
                        textStyle = bodyStyle(KufarTheme.typography.body),
                    )
                    ZalrezoIcon(
                        BasicIcons.ChevronBoldRight,
                        modifier =
                            Modifier
                                .size(20.dp)
                                .padding(top = 3.dp),
                        tint = KufarTheme.colors.icon.neutral.secondary,
                    )
                }
            }
            // Fixed 64 by 100dp image. Its height, plus the column's 12dp vertical padding, sets
            // the minimum card height.
            ZalrezoResourceImage(
                modifier =
                    Modifier
                        .height(64.dp)
                        .width(100.dp),
                imageRes = R.drawable.myads_sales_counter_wallet,
            )
        }
    }
}
