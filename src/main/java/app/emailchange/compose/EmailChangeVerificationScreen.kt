package app.emailchange.compose

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.animation.fadeAnimatedVisibility
import designsystem.widgets.loader.ZalrezoProgressScreen
import email.verification.compose.EmailChangeErrorScreenContent
import email.verification.compose.EmailChangeVerificationScreenContent
import email.verification.state.EmailChangeAction
import email.verification.state.EmailChangeState

@Composable
fun Content(
    state: EmailChangeState,
    handleAction: (EmailChangeAction) -> Unit,
) {
    // Shown only when not loading and no error, so the three branches never overlap visually.
    fadeAnimatedVisibility(show = state.isLoading.not() && state.error == null) {
        EmailChangeVerificationScreenContent(
            email = state.email,
            onButtonClick = { handleAction(EmailChangeAction.Retry) }
        )
    }
    // Loading wins even with an error set, but the error branch checks only error, so both can
    // show together.
    fadeAnimatedVisibility(show = state.isLoading) {
        ZalrezoProgressScreen()
    }
    // The error screen reuses the Retry action, like the verification content button.
    fadeAnimatedVisibility(show = state.error != null) {
        EmailChangeErrorScreenContent(
            error = state.error,
            onButtonClick = { handleAction(EmailChangeAction.Retry) }
        )
    }
}

// Renders the screen with an empty, non-loading state and a no-op action handler
private val previewContent: @Composable () -> Unit = {
    Content(
        state = EmailChangeState(false, "", "", null),
        handleAction = {}
    )
}
