/*
 * Renders the email change flow from one EmailChangeScreenState and sends every user intent
 * through handleAction. A padded column holds a close icon above one of two panes: the editing
 * content while verification is false, or the confirmation pane once it is true. Both panes are
 * hidden while loading. The progress and error overlays sit outside the column, so its padding
 * does not apply to them. The close icon and the error screen's button both send
 * EmailChangeAction.Close.
 */
package email.change.compose

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.settings.ui.email.change.compose.component.EmailChangeScreenConfirmationContent
import by.zalrezo.settings.ui.email.change.compose.component.EmailChangeScreenContent
import icons.IconHolderB
import app.emailchange.state.EmailChangeAction
import app.emailchange.state.EmailChangeScreenState
import app.icons.basic.CloseBold

@Composable
fun EmailChangeScreen(
    state: EmailChangeScreenState,
    handleAction: (action: EmailChangeAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .safeDrawingPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before clickable, so the ripple stays inside the large shape; the 4.dp
        // padding after clickable lies inside the tappable area and enlarges it around the icon.
        ZalrezoImage(
            zalrezoIcon = IconHolderB.CloseBold,
            modifier = Modifier
                .align(alignment = Alignment.End)
                .ignoreParentsPadding(4.dp, 4.dp)
                .zalrezoClip(ZalrezoTheme.shapes.large)
                .clickable { handleAction.dispatchDefaultAction() }
                .padding(4.dp),
            tint = ZalrezoTheme.colors.text.neutral.primary
        )
        ZalrezoBackgroundSpacer(modifier = Modifier.height(8.dp))
        // Both panes require !state.loading, so at most one is shown and neither while loading;
        // for example, loading=false with verification=true shows only the confirmation pane.
        ZalrezoFadeAnimatedVisibility(visible = !state.loading && !state.verification) {
            EmailChangeScreenContent(state = state, handleAction = handleAction)
        }
        ZalrezoFadeAnimatedVisibility(visible = !state.loading && state.verification) {
            // The confirmation pane gets only the email and an open-email callback, not the whole
            // state or handleAction.
            EmailChangeScreenConfirmationContent(
                email = state.email,
                onOpenEmailClick = { handleAction(EmailChangeAction.OpenEmailApp) }
            )
        }
    }
    // The loading and error conditions are checked independently, so if both are set the progress
    // and error overlays are visible together.
    ZalrezoFadeAnimatedVisibility(visible = state.loading) {
        ZalrezoProgressScreen()
    }
    ZalrezoFadeAnimatedVisibility(visible = state.error != null) {
        // Back presses are swallowed while the error is shown.
        ZalrezoBackPressHandler(onBackPressed = { })
        ZalrezoErrorScreen(
            null,
            modifier = Modifier.padding(horizontal = 16.dp),
            retryText = stringResource(id = R.string.verification_email_change_error_button)
        ) {
            // The button shows the change-error retry text, but its click dispatches Close, the
            // same as the close icon.
            handleAction.dispatchDefaultAction()
        }
    }
}

/**
 * With loading set to true, the preview shows only the progress overlay and hides both content
 * panes.
 */
@Preview
@Composable
private fun EmailChangeScreenPreview() {
    EmailChangeScreen(
        state = EmailChangeScreenState(
            loading = true,
            email = "123",
        ),
        handleAction = {
        }
    )
}

/**
 * Shared by the close icon and the error button, so changing the action here changes both.
 */
private fun ((EmailChangeAction) -> Unit).dispatchDefaultAction() {
    this(EmailChangeAction.Close)
}
