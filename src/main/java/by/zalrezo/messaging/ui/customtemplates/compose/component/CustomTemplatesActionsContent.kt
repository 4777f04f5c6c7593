/*
 * Renders the action menu for one custom template: a close row at the top, then three tappable
 * rows for send, edit and remove, separated by full-width lined dividers. Every tap becomes a
 * TemplateAction passed to the single handleAction callback, so the caller decides what each
 * choice does. ActionItem draws each row and switches its icon and text to the red accent colours
 * when the row is marked destructive.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.entity.customtemplates.CustomTemplate
import by.zalrezo.resources.R
import icons.IconDefaults
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import icons3.Lightning
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as KufarMaxWidthLinedDivider
import app.templates.actions.TemplateAction
import icons4.Bin
import icons4.Edit

@Composable
fun CustomTemplatesActionsContent(
    template: CustomTemplate,
    handleAction: (TemplateAction) -> Unit,
) {
    // Runs during composition, so each recomposition calls hide again; when no keyboard controller
    // is available the safe call skips it.
    LocalSoftwareKeyboardController.current?.hide()

    // safeDrawingPadding keeps the rows clear of system bars, cutouts and the IME area.
    Column(
        modifier = Modifier.safeDrawingPadding(),
    ) {
        // No title is passed here, so this row shows only the close button.
        CustomTemplatesCloseButtonRowContent(
            onCloseButtonClick = { handleAction(TemplateAction.CloseActions) }
        )
        // Send is the only action built with the template; the edit and remove actions carry no
        // template.
        ActionItem(
            icon = IconDefaults.Rounded.Lightning,
            text = stringResource(id = R.string.mes_custom_templates_action_send),
            onClick = { handleAction(TemplateAction.Send(template)) })
        KufarMaxWidthLinedDivider()
        ActionItem(
            icon = IconHolderB.Twotone.Edit,
            text = stringResource(id = R.string.mes_custom_templates_action_edit),
            onClick = { handleAction(TemplateAction.StartEditMode) })
        KufarMaxWidthLinedDivider()
        // isDestructive turns both the bin icon and the label red.
        ActionItem(
            icon = IconHolderB.Twotone.Bin,
            text = stringResource(id = R.string.mes_custom_templates_action_remove),
            isDestructive = true,
            onClick = { handleAction(TemplateAction.ShowConfirmRemoveContent) })
    }
}

/**
 * Draws one menu row with icon, an 8 dp gap and a label; isDestructive picks red accent colours,
 * otherwise neutral primary.
 */
@Composable
internal fun ActionItem(
    icon: ImageVector,
    text: String,
    isDestructive: Boolean = false,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the full row width, including its 16 dp padding, responds
    // to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and text colours are picked from separate token groups (icon vs text), both keyed
        // on the same isDestructive flag.
        ZalrezoImage(
            zalrezoIcon = icon,
            tint = if (isDestructive) ZalrezoTheme.colors.icon.accent.red
                .base else ZalrezoTheme.colors.icon.neutral.primary,
        )
        KufarBackgroundSpacer(
            width = 8.dp
        )
        zalrezoText(
            text = text,
            color = if (isDestructive) ZalrezoTheme.colors.text.accent.red.base else ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body,
        )
    }
}
