/*
 * Shows a feedback tooltip as a balloon below a toolbar anchor, with a title, a message and a
 * confirm button. ConversationToolbarTooltip sets the balloon's look and dismissal rules, wraps
 * the anchor in ZalrezoBalloon and keeps the BalloonWindow it receives in remembered state.
 * ConversationToolbarTooltipContent draws the card and reports its button tap, which the outer
 * function turns into a dismiss of that stored window. The balloon is shown only when the window
 * is created and show is true at that moment.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import card.AppCardColumn as ZalrezoCardColumn
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import ui.typography.emphasized
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor

@Composable
fun ConversationToolbarTooltip(
    show: Boolean,
    anchor: @Composable () -> Unit,
) {
    // Read during composition and captured by the builder lambda, so the balloon sits on the
    // inverse background that the content's inverse text colors are paired with.
    val backgroundColor = KufarTheme.colors.background.inverse.primary
    val builder = rememberBalloonBuilder {
        setBackgroundColor(backgroundColor)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowOrientation(ArrowOrientation.TOP)
        setArrowSize(6)
        setCornerRadius(8f)
        setMarginLeft(16)
        setMarginRight(16)
        // A ratio of 1f lets the balloon take the full screen width, less the 16 left and right
        // margins set above.
        setMaxWidthRatio(1f)
        // A tap on the balloon, outside it, on its margin or on an overlay closes it, so the
        // button is only one of several ways out.
        setDismissWhenClicked(true)
        setDismissWhenTouchOutside(true)
        setDismissWhenTouchMargin(true)
        setDismissWhenOverlayClicked(true)
        setBalloonAnimation(BalloonAnimation.FADE)
    }
    // Stays null until onBalloonWindowCreated runs, and a button tap before then hits the safe
    // call and does nothing.
    var balloonWindow by remember { mutableStateOf<BalloonWindow?>(value = null) }

    ZalrezoBalloon(
        builder = builder,
        content = { anchor() },
        balloonContent = {
            ConversationToolbarTooltipContent(
                onButtonClick = {
                    balloonWindow?.dismiss()
                }
            )
        },
        onBalloonWindowCreated = { window ->
            balloonWindow = window
            // The tooltip is shown as soon as its window is available
            if (show) {
                // Placed below the anchor to match the arrow pointing up at it. If show is false
                // here, nothing in this function shows the balloon later.
                window.showAlignBottom()
            }
        }
    )
}

@Composable
fun ConversationToolbarTooltipContent(onButtonClick: () -> Unit) {
    ZalrezoCardColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.mes_send_feedback_tooltip_title),
            color = KufarTheme.colors.text.inverse.primary,
            style = KufarTheme.typography.title.emphasized()
        )
        KufarHeightSpacer(height = 4.dp)
        ZalrezoTextNew(
            text = stringResource(R.string.mes_send_feedback_tooltip_message),
            color = KufarTheme.colors.text.inverse.primary,
            style = KufarTheme.typography.body
        )
        KufarHeightSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.understand),
            size = ButtonSize.Small,
            colors = zalrezoAccentGreenButtonColors(),
            onClick = onButtonClick
        )
    }
}
