/*
 * Shows a VAT error message in a Balloon tooltip. Content draws the message inside a full-width
 * bordered card with 8 dp padding, and it serves as both the balloon's content and
 * VatErrorPopupSlotContent. PersonalDataVatErrorPopup only builds and configures the balloon. It
 * passes the BalloonWindow to the caller through onBalloonWindowInitialized, and the code here
 * never shows the window itself.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCard
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
private fun Content() {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        borderWidth = 1.dp,
        borderColor = KufarTheme.colors.border.neutral.base,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        content = {
            Box(
                modifier = Modifier.padding(all = 8.dp),
            ) {
                zalrezoText(
                    text = stringResource(id = R.string.settings_personal_data_vat_error_text),
                    color = KufarTheme.colors.text.inverse.primary,
                )
            }
        },
    )
}

/** The popup's content slot (ComposableSingletons lambdas VatErrorPopupLambdaA/B call it). */
@Composable
internal fun VatErrorPopupSlotContent() = Content()

/**
 * The caller must keep the BalloonWindow it receives and show it, since this composable does not.
 */
@Composable
internal fun PersonalDataVatErrorPopup(
    onBalloonWindowInitialized: (BalloonWindow) -> Unit,
) {
    Balloon(
        builder = rememberBalloonBuilder {
            // After 3000 ms the balloon closes itself. This is the only dismissal set here,
            // because every touch-based dismissal below is turned off.
            setAutoDismissDuration(3000L)
            setMarginHorizontal(value = 12)
            setMarginBottom(value = 8)
            setBackgroundColor(color = ZalrezoColor.secondaryColor.color)
            setIsVisibleArrow(value = false)
            // Taps on the balloon, outside it, on its margin or on its overlay all leave it open,
            // so the user cannot close it early by touch.
            setDismissWhenClicked(value = false)
            setDismissWhenTouchOutside(value = false)
            setDismissWhenTouchMargin(value = false)
            setDismissWhenOverlayClicked(value = false)
            setBalloonAnimation(value = BalloonAnimation.FADE)
        },
        balloonContent = { Content() },
        onBalloonWindowInitialized = onBalloonWindowInitialized,
    )
}
