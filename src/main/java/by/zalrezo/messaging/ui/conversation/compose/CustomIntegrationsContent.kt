/*
 * Draws one custom conversation integration as a button inside a card, under a full-width divider.
 * The button shows the integration label, shows loading while isSelected is true, and passes the
 * same integration to onIntegrationClick on each tap.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import card.AppCardBox as ZalrezoCardBox
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as KufarMaxWidthLinedDivider
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import app.theme.tokens.ZalrezoTheme as KufarTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineGreenButtonColors

@Composable
fun CustomIntegrationsContent(
    integration: ConversationIntegration,
    isDisabled: Boolean,
    isSelected: Boolean,
    onIntegrationClick: (ConversationIntegration) -> Unit,
) {
    Column {
        KufarMaxWidthLinedDivider(color = KufarTheme.colors.border.neutral.tertiary)
        ZalrezoCardBox {
            // Outline green colors apply only when the integration is in progress and not
            // disabled; otherwise the button keeps its default colors. isDisabled affects only
            // this color choice and is not passed to the button.
            if (integration.inProgress && !isDisabled) ZalrezoButtonNewWithText(
                text = integration.label,
                colors = zalrezoOutlineGreenButtonColors(),
                loading = isSelected
            ) { onIntegrationClick(integration) }
            else  ZalrezoButtonNewWithText(
                text = integration.label,
                loading = isSelected
            ) { onIntegrationClick(integration) }
        }
    }
}
