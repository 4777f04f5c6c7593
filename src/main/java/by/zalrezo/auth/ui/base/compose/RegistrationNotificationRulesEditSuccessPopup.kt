/*
 * Shows a short balloon tip about notification settings during sign-up. The public composable
 * builds a remembered Balloon.Builder, sets it up with configureBalloon, and passes it to
 * ZalrezoBalloon together with the private Content card. The created BalloonWindow is handed back
 * through onBalloonWindowInitialized, so the caller receives the window.
 */
package by.zalrezo.auth.ui.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import card.AppCard as ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.theme2.ZalrezoColor
import app.icons3.Info

@Composable
private fun Content() {
    // The card lays the info icon and the text in a row, centred vertically, packed from the start
    // and filling the available width.
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.neutral.secondary,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ZalrezoImageNew(
            imageVector = IconHolderB.Sharp.Info,
            tint = KufarTheme.colors.icon.neutral.primary
        )
        KufarBackgroundSpacer(8.dp)
        zalrezoText(
            text = stringResource(R.string.signup_register_notification_settings_popup),
            textStyle = KufarTheme.typography.body
        )
    }
}

@Composable
fun RegistrationNotificationRulesEditSuccessPopup(
    onBalloonWindowInitialized: (BalloonWindow) -> Unit
) {
    // rememberBalloonBuilder keeps the builder across recompositions, so the configuration is not
    // rebuilt each time this recomposes.
    val builder = rememberBalloonBuilder { configureBalloon() }
    ZalrezoBalloon(
        builder = builder,
        onBalloonWindowCreated = onBalloonWindowInitialized,
        content = { Content() }
    )
}

private fun Balloon.Builder.configureBalloon() {
    // The balloon closes itself after 3000 ms. Clicks and touches on the balloon, outside it, on
    // its margin or on the overlay are all set below not to dismiss it, so this timeout is what
    // closes it by itself.
    setAutoDismissDuration(3000L)
    setMarginHorizontal(12)
    setMarginBottom(8)
    setBackgroundColor(ZalrezoColor.secondaryColor.color)
    // No arrow is drawn, so the tip appears as a plain rounded box in the secondary colour that
    // fades in and out.
    setIsVisibleArrow(false)
    setDismissWhenClicked(false)
    setDismissWhenTouchOutside(false)
    setDismissWhenTouchMargin(false)
    setDismissWhenOverlayClicked(false)
    setBalloonAnimation(BalloonAnimation.FADE)
}
