/*
 * Shows one of three fading layers for the email-change verification screen, chosen from a single
 * state value: the verification content, a progress loader, or an error view. User taps are not
 * handled here but forwarded to the caller as actions through handleAction.
 */
package app.emailchange.compose

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import designsystem.widgets.loader.ZalrezoProgressScreen
import email.verification.compose.EmailChangeErrorScreenContent
import email.verification.compose.EmailChangeVerificationScreenContent
import by.zalrezo.settings.ui.email.verification.compose.data.EmailChangeState
import by.zalrezo.settings.ui.email.verification.compose.data.EmailChangeVerificationScreenAction

@Composable
fun Content(
    state: EmailChangeState,
    handleAction: (EmailChangeVerificationScreenAction) -> Unit,
) {
    // Shown only when neither of the other two conditions holds; for example, isLoading=false with
    // error=null displays the email with its OK button.
    ZalrezoFadeAnimatedVisibility(visible = state.isLoading.not() && state.error == null) {
        EmailChangeVerificationScreenContent(
            email = state.email,
            onOkButtonClicked = { handleAction(EmailChangeVerificationScreenAction.Done) }
        )
    }
    // Driven by isLoading alone, independently of error.
    ZalrezoFadeAnimatedVisibility(visible = state.isLoading) {
        ZalrezoProgressScreen()
    }
    // The error screen's button ends the screen the same way as the verification content button.
    ZalrezoFadeAnimatedVisibility(visible = state.error != null) {
        EmailChangeErrorScreenContent(
            e = state.error,
            onOkClick = { handleAction(EmailChangeVerificationScreenAction.Done) }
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
