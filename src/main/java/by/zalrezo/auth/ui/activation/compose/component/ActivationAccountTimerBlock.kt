/*
 * Draws the resend-code button. Both its label and its enabled state depend on
 * isResendCodeEnabled: when true it shows the plain resend label, and when false it is disabled
 * and shows a formatted label with timerFormatted as the argument. isResendCodeProgress controls
 * the loading indicator on its own.
 */
package by.zalrezo.auth.ui.activation.compose.component

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import button.ButtonSize
import button.zalrezoOutlineAccentGreenButtonColors

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

@Composable
fun ActivationAccountTimerBlock(
  timerFormatted: String,
  isResendCodeEnabled: Boolean,
  isResendCodeProgress: Boolean,
  onResendClick: () -> Unit,
) {
  ZalrezoButtonNewWithText(
    text = when {
      isResendCodeEnabled -> stringResource(
        id = by.zalrezo.resources.R.string.signup_account_activation_email_code_resend,
      )
      else -> stringResource(
        id = by.zalrezo.resources.R.string.signup_account_activation_email_code_resend_with_time,
        timerFormatted,
      )
    },
    modifier = Modifier
      .navigationBarsPadding(),
    colors = zalrezoOutlineAccentGreenButtonColors(),
    enabled = isResendCodeEnabled,
    loading = isResendCodeProgress,
    size = ButtonSize.Large,
  ) {
    // The trailing lambda is the button's click handler and simply forwards to the caller.
    onResendClick()
  }
}
