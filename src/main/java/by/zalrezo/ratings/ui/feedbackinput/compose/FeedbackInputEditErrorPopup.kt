/*
 * Shows a full-width, arrow-less Balloon popup holding an info icon, an error title, a message and
 * an action button inside a card. FeedbackInputEditErrorPopup configures the balloon and passes
 * Content as its body. The caller gets the BalloonWindow through onBalloonWindowInitialized, and
 * nothing in this code shows the balloon, so showing it is left to whoever holds that window.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors as zalrezoButtonColors
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import app.icons3.Info
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import ui.typography.medium
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun FeedbackInputEditErrorPopup(
    onBalloonWindowInitialized: (BalloonWindow) -> Unit,
    onButtonClick: () -> Unit,
) {
    // rememberBalloonBuilder keeps one builder across recompositions, so these settings are not
    // rebuilt on every recomposition.
    val builder = rememberBalloonBuilder {
        setBackgroundColor(ZalrezoColor.secondaryColor.color)
        // A width ratio of 1f stretches the balloon to the full screen width, minus the 12
        // horizontal margin set below.
        setWidthRatio(1f)
        // The balloon hides itself 3000 ms, or 3 seconds, after it is shown.
        setAutoDismissDuration(3000L)
        setMarginHorizontal(12)
        setMarginBottom(8)
        setIsVisibleArrow(false)
        // The popup is closed only by the auto-dismiss timer, never by touches.
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(false)
        setDismissWhenTouchMargin(false)
        setDismissWhenOverlayClicked(false)
        setBalloonAnimation(BalloonAnimation.FADE)
    }
    // The caller's callback is handed straight to Balloon, which calls it with the window once
    // that window exists.
    Balloon(
        builder = builder,
        balloonContent = { Content(onButtonClick) },
        onBalloonWindowInitialized = onBalloonWindowInitialized,
    )
}

@Composable
private fun Content(onButtonClick: () -> Unit) {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.secondary,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        ZalrezoImageNew(
            imageVector = IconHolderB.Sharp.Info,
            tint = KufarTheme.colors.icon.neutral.secondary,
        )
        KufarBackgroundSpacer(width = 12.dp)
        // Weight with fill set to false lets the column use at most the width left after the icon
        // and spacer without being forced to fill it. The column is centered vertically, while the
        // card keeps the icon top-aligned.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterVertically),
        ) {
            // Inside the column, this weight lets the title take only the height left over, so in
            // a short popup it gives way to the message and button.
            ZalrezoTextNew(
                modifier = Modifier.weight(1f, fill = false),
                text = stringResource(R.string.ratings_feedback_input_edit_published_error_title),
                style = KufarTheme.typography.title.medium(),
                color = KufarTheme.colors.text.neutral.primary,
            )
            KufarBackgroundSpacer(height = 8.dp)
            ZalrezoTextNew(
                text = stringResource(R.string.ratings_feedback_input_edit_published_error_message),
                style = KufarTheme.typography.body,
                color = KufarTheme.colors.text.neutral.primary,
            )
            KufarBackgroundSpacer(height = 12.dp)
            // The button only forwards onButtonClick and does nothing else on click.
            ZalrezoButtonNew(
                text = stringResource(R.string.ratings_feedback_input_edit_published_error_action),
                size = ButtonSize.Medium,
                colors = zalrezoButtonColors(),
                onClick = onButtonClick,
            )
        }
    }
}
