/*
 * Shows the resend area of the SMS verification screen inside a fade driven by visible. In a
 * centred box, isTimerRunning picks what is shown. While it is true, a caption shows the countdown
 * text. Once it is false, a resend button replaces the caption, and both fade inside the same box
 * during the switch. The button's enabled state comes separately from isResendEnabled, so the
 * button can be shown but inactive.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors as kufarOutlineBlackButtonColors
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme

@Composable
fun SmsVerificationTimerBlock(
    visible: Boolean,
    isTimerRunning: Boolean,
    formattedTimer: String,
    isResendEnabled: Boolean,
    onResendClick: () -> Unit,
) {
    ZalrezoFadeAnimatedVisibility(visible = visible) {
        // The minimum height keeps the box at least 48 dp tall whichever child is showing, so the
        // block's footprint does not drop below that while the two fades swap.
        Box(
            modifier = Modifier.heightIn(min = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Countdown text while the timer runs, the resend button once it has finished
            ZalrezoFadeAnimatedVisibility(visible = isTimerRunning) {
                // formattedTimer is passed through unchanged as the format argument of the string
                // resource. Any shaping of the time text happens before it reaches this block.
                ThemeText(
                    text = stringResource(R.string.phver_verification_sms_code_resend_text, formattedTimer),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.caption,
                )
            }
            ZalrezoFadeAnimatedVisibility(visible = !isTimerRunning) {

                ZalrezoButtonNewWithText(
                    text = stringResource(R.string.phver_verification_sms_code_resend_action),
                    size = ButtonSize.Large,
                    colors = kufarOutlineBlackButtonColors(),
                    enabled = isResendEnabled,
                    onClick = onResendClick,
                )
            }
        }
    }
}
