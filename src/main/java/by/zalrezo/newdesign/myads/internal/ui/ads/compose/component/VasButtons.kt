/*
 * Renders the "more" outline button for an ad and wraps it in a one-time onboarding balloon. The
 * ad's flags decide which bottom sheet type the button requests through onActionClicked. When the
 * onboarding should show, the balloon content waits briefly, shows the tooltip above the button
 * and reports MarkPabOnboardingAsShown through the same callback. Values that depend on the screen
 * are read from composition locals in MoreButton and handed to configureBalloon, which sets the
 * layout, the overlay and the persisted show limit.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.icons.basic.More
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import icons.IconHolderB
import icons.ZalrezoIcon
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
internal fun MoreButton(
    adId: Long,
    showBalloon: Boolean,
    hasTop: Boolean,
    hasBoost: Boolean,
    hasHighlight: Boolean,
    shouldShowPabOnboarding: Boolean,
    hasPremium: Boolean,
    hasUrgent: Boolean,
    hasAutoRaise: Boolean = false,
    hasPromo: Boolean = false,
    hasStart: Boolean = false,
    isDraft: Boolean = false,
    onActionClicked: (MyAdsAction) -> Unit,
) {
    // Any active paid service opens the booking sheet
    val type = when {
        hasTop || hasBoost || hasHighlight || hasPremium || hasUrgent ||
            hasAutoRaise || hasPromo || hasStart -> MyAdsBottomSheetType.Booking(adId)
        // This branch is reached only when no paid flag is set, so a draft with hasUrgent true
        // still opens Booking, not AdInsertionDraft.
        isDraft -> MyAdsBottomSheetType.AdInsertionDraft(adId)
        else -> MyAdsBottomSheetType.Other(adId)
    }

    if (showBalloon) {
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // Left margin is 15% of screen width, e.g. a 360dp screen gives 54dp, passed as dp
        // because the balloon builder margin setters take dp.
        val leftMarginPx = (configuration.screenWidthDp * 0.15f).roundToInt()
        val rightMarginPx = 16
        // The radius is converted with the current density because the overlay round rect takes
        // pixels; at density 2.0 this gives 16f.
        val cornerRadiusPx = with(density) { 8.dp.toPx() }

        val builder = rememberBalloonBuilder {
            configureBalloon(leftMarginPx, rightMarginPx, cornerRadiusPx)
        }

        // The balloon is anchored to the button passed as content, so showAlignTop places the
        // tooltip above that button.
        ZalrezoBalloon(
            builder = builder,
            balloonContent = {
                LaunchedEffect(Unit) {
                    // Show the onboarding tooltip shortly after composition and report it as shown
                    if (shouldShowPabOnboarding) {
                        // The effect is keyed on Unit, so the 200 ms wait and the show run once
                        // while this content stays in composition.
                        delay(200)
                        it.showAlignTop()
                        // The shown event is sent right after the show call, through the same
                        // callback that the button uses for its sheet action.
                        onActionClicked(MyAdsAction.MarkPabOnboardingAsShown)
                    }
                }
                VasButtonsComposables.reviewOnboardingContent()
            },
            content = {
                ZalrezoButtonNewWithText(
                    text = "",
                    size = ButtonSize.Medium,
                    colors = zalrezoOutlineBlackButtonColors(),
                    endIcon = ZalrezoIcon(IconHolderB.More),
                    onClick = {
                        onActionClicked.invoke(MyAdsAction.OpenMyAdsBottomSheet(type))
                    },
                )
            },
        )
    }
}

/**
 * Margins are in dp and the corner radius in pixels; they are computed by the caller because this
 * builder extension has no access to composition locals.
 */
private fun Balloon.Builder.configureBalloon(
    leftMarginPx: Int,
    rightMarginPx: Int,
    cornerRadiusPx: Float,
) {
    setMarginLeft(leftMarginPx)
    setMarginRight(rightMarginPx)
    setWidth(BalloonSizeSpec.WRAP)
    // With ALIGN_ANCHOR the arrow points at the anchor's center. With the bottom orientation it
    // sits on the lower edge, which matches showing above the button.
    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
    setArrowOrientation(ArrowOrientation.BOTTOM)
    setDismissWhenClicked(true)
    // The library keeps a persisted show count under this preference name. Together with
    // setShowCounts(1), the balloon appears at most once for this name.
    setPreferenceName("onboarding_pab")
    setShowCounts(1)
    setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
    // The overlay dims the screen behind the balloon, and the round rect set below cuts out the
    // anchor with the pixel corner radius.
    setIsVisibleOverlay(true)
    setBackgroundColorResource(by.zalrezo.compose.ui.R.color.background_85)
    setOverlayColorResource(by.zalrezo.re.ui.R.color.background_60)
    setOverlayShape(BalloonOverlayRoundRect(cornerRadiusPx, cornerRadiusPx))
}
