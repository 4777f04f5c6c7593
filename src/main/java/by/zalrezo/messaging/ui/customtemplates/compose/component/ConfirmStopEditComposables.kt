/*
 * Builds the confirmation screen that appears when editing of custom templates is about to stop,
 * and turns each button press into a TemplateAction passed to the caller's handleAction. The
 * screen has a title row, a message, an Exit button and a Stay button. Only Exit sends
 * StopEditMode. The title row's callback and Stay both send ContinueEditMode. The screen keeps no
 * state of its own, so what happens next depends on how the caller handles these actions.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R

import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.medium

import buttons.ZalrezoButtonNew as ButtonNewWithText

import button.zalrezoOutlineGreenButtonColors as outlineGreenButtonColors

import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

import app.templates.actions.TemplateAction

@Composable
fun CustomTemplatesConfirmStopEditContent(handleAction: (TemplateAction) -> Unit) {
    // This runs during composition, so the soft keyboard is hidden on every composition of this
    // screen. The safe call skips hiding when no keyboard controller is present.
    LocalSoftwareKeyboardController.current?.hide()

    Column(
        modifier = Modifier.safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda handed to the title row keeps editing going, just as Stay does. It does not
        // stop editing the way Exit does.
        CustomTemplatesCloseButtonRowContent(
            title = stringResource(id = R.string.mes_custom_templates_edit_stop_confirmation_title),
        ) { onEditConfirm(handleAction) }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            appText(
                text = stringResource(id = R.string.mes_custom_templates_edit_stop_confirmation_message),
                style = AppTheme.typography.B3.medium(),
            )

            BackgroundSpacer(height = 16.dp)

            // Exit is the only control on this screen that ends edit mode.
            ButtonNewWithText(
                text = stringResource(id = R.string.exit),
                onClick = { onExitConfirm(handleAction) }
            )

            BackgroundSpacer(height = 8.dp)

            // The outline colours mark Stay as the secondary choice next to the default-styled
            // Exit button.
            ButtonNewWithText(
                text = stringResource(id = R.string.stay),
                colors = outlineGreenButtonColors(),
                onClick = { onStayConfirm(handleAction) }
            )

            BackgroundSpacer(height = 8.dp)
        }
    }
}

/**
 * This sends the same action as onStayConfirm, so the title row and Stay behave the same.
 */
private fun onEditConfirm(handleAction: (TemplateAction) -> Unit) {
    handleAction.invoke(TemplateAction.ContinueEditMode)
}

private fun onExitConfirm(handleAction: (TemplateAction) -> Unit) {
    handleAction.invoke(TemplateAction.StopEditMode)
}

private fun onStayConfirm(handleAction: (TemplateAction) -> Unit) {
    handleAction.invoke(TemplateAction.ContinueEditMode)
}
