/*
 * Lays out the SMS code verification screen from the given state and reports each user interaction
 * to the caller as a ScreenEvent through handleAction. The scaffold holds an app bar with back
 * navigation, a scrolling column with the header, code input and resend timer, and a help block
 * placed below that column. The soft keyboard is hidden when verification progress toggles and
 * before a resend is requested. A progress screen is layered into the scaffold content while
 * verification is in progress.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoCodeInput
import designsystem.widgets.loader.ZalrezoProgressScreen
import scaffold.ZalrezoScaffold
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import verification.ui.ScreenEvent
import verification.ui.SmsVerificationScreenState

@Composable
fun SmsVerificationScreenContent(
    state: SmsVerificationScreenState,
    snackBarState: SnackbarHostState,
    handleAction: (ScreenEvent) -> Unit,
) {
    // This can be null when no keyboard controller is available, so every use goes through a safe
    // call.
    val keyboard = LocalSoftwareKeyboardController.current
    // Hide the keyboard whenever the verification progress flag changes
    LaunchedEffect(state.verificationProgress) {
        keyboard?.hide()
    }
    // The snackbar host state is passed in, so the caller shows its messages through this
    // scaffold.
    ZalrezoScaffold(
        topBar = {
            ZalrezoAppBar(
                hideScreenType = ZalrezoAppbarHideScreenType.BACK,
                onBackClick = {
                    handleAction(ScreenEvent.BackClick)
                },
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
        snackbarHostState = snackBarState,
        containerColor = KufarTheme.colors.background.primary,
    ) { paddingValues ->
        Column {
            // Only this inner column gets the scaffold padding. weight(1f) gives it the height
            // left after the help block, so the help block stays below it while this part scrolls.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                KufarHeightSpacer(height = 32.dp)
                // The change action sends the same BackClick event as the app bar's back arrow, so
                // the handler cannot tell the two apart.
                SmsVerificationHeaderBlock(
                    state.phoneFormatted,
                    onChangeClicked = { handleAction(ScreenEvent.BackClick) },
                )
                KufarHeightSpacer(height = 24.dp)
                // The code length and the error come straight from state. The completed code and
                // its autocomplete flag are sent together as VerifyCode.
                ZalrezoCodeInput(
                    requiredCodeLength = state.requiredCodeDigits,
                    error = state.error,
                    onCodeComplete = { code, autocomplete ->
                        handleAction(ScreenEvent.VerifyCode(code, autocomplete))
                    },
                    onLinkClicked = { link -> handleAction(ScreenEvent.OpenLink(link)) },
                )
                KufarHeightSpacer(height = 32.dp)
                // This block is hidden while a resend request is in progress. On resend, the
                // keyboard is hidden before ResendCode is sent.
                SmsVerificationTimerBlock(
                    visible = !state.resendCodeProgress,
                    isTimerRunning = state.showTimer,
                    formattedTimer = state.timerFormatted,
                    isResendEnabled = state.resendCodeEnabled,
                    onResendClick = {
                        keyboard?.hide()
                        handleAction(ScreenEvent.ResendCode)
                    },
                )
                KufarSpacer(8.dp)
            }
            // imePadding lifts the help block above the on-screen keyboard while the keyboard is
            // open.
            SmsVerificationNeedHelpBlock(
                modifier = Modifier.imePadding(),
                onHelpButtonClick = { handleAction(ScreenEvent.HelpClick) },
            )
        }
        // The progress screen is shown only while state.verificationProgress is true.
        ZalrezoFadeAnimatedVisibility(visible = state.verificationProgress) {
            ZalrezoProgressScreen()
        }
    }
}
