/*
 * Renders the email-code account activation screen from a read-only state object and sends user
 * actions back as ActivationEvent values through handleAction. It keeps no state of its own apart
 * from the scroll position and access to the software keyboard. A scaffold holds a back-only app
 * bar and a scrolling column with the header, code input, resend timer and spam hint, with the
 * help block placed below that column. While verification is running, a fading progress indicator
 * is also shown.
 */
package by.zalrezo.auth.ui.activation.compose.component

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility as fadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoCodeInput
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.activation.ActivationEvent
import app.activation.ActivationRequestEmailCodeScreenState
import auth.ui.NeedHelpBlock
import scaffold.ZalrezoScaffold
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun ActivationAccountScreenContent(
    state: ActivationRequestEmailCodeScreenState,
    snackBarState: SnackbarHostState,
    handleAction: (ActivationEvent) -> Unit
) {
    // The controller can be null. The optional calls below then do nothing, both in the effect and
    // in the resend click handler.
    val keyboard = LocalSoftwareKeyboardController.current
    // Hide the keyboard whenever the verification progress flag changes
    LaunchedEffect(key1 = state.verificationProgress) {
        // The effect restarts on both transitions, so the keyboard is hidden when verification
        // starts and again when it ends.
        keyboard?.hide()
    }
    ZalrezoScaffold(
        topBar = {
            ZalrezoAppBar(
                hideScreenType = ZalrezoAppbarHideScreenType.BACK,
                onBackClick = { handleAction(ActivationEvent.BackClick) }
            )
        },
        containerColor = KufarTheme.colors.background.primary,
        snackbarHostState = snackBarState,
        contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues ->
        Column {
            // weight(1f) makes this scrolling column take the height the help block does not use,
            // which keeps the help block at the bottom. The scaffold padding is applied here only,
            // not to the outer column.
            Column(
                Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                KufarBackgroundSpacer(height = 8.dp)
                ActivationAccountHeaderBlock(state.email)

                KufarBackgroundSpacer(height = 24.dp)
                // The second callback argument is ignored, so only the entered code reaches the
                // handler. Checking the code is left to whoever handles ValidateCode.
                ZalrezoCodeInput(
                    requiredCodeLength = state.requiredCodeDigits,
                    error = state.error,
                    onCodeComplete = { code, _ ->
                        handleAction(ActivationEvent.ValidateCode(code))
                    },
                    onLinkClicked = { link ->
                        handleAction(ActivationEvent.OpenLink(link))
                    }
                )

                KufarBackgroundSpacer(height = 32.dp)
                // The keyboard is hidden before the resend request so the result is not hidden
                // behind it. Whether the button can be pressed, and its busy look, come from state
                // alone.
                ActivationAccountTimerBlock(
                    timerFormatted = state.timerFormatted,
                    isResendCodeEnabled = state.resendCodeEnabled,
                    isResendCodeProgress = state.resendCodeProgress,
                    onResendClick = {
                        keyboard?.hide()
                        handleAction(ActivationEvent.RequestCode)
                    }
                )

                KufarHeightSpacer(8.dp)
                ZalrezoText(
                    text = stringResource(id = R.string.signup_account_activation_email_code_spam_message),
                    textAlign = TextAlign.Center,
                    style = KufarTheme.typography.caption,
                    color = KufarTheme.colors.text.neutral.secondary,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }

            // imePadding lifts the help block above the on-screen keyboard when it is open. Its
            // help button is routed through the same OpenLink event as links in the code input.
            NeedHelpBlock(modifier = Modifier.imePadding(), onHelpButtonClick = {
                handleAction(
                    ActivationEvent.OpenLink("https://help.example/knowledge_base/")
                )
            })
        }
        // The indicator is placed after the column in the same content slot. Fading in and out
        // follows verificationProgress, the same flag that hides the keyboard.
        fadeAnimatedVisibility(state.verificationProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .width(36.dp)
                    .aspectRatio(1f)
            )
        }
    }
}
