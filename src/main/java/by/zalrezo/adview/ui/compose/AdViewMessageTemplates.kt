/*
 * Shows each TextEntry as a tappable card in a wrapping layout and passes the tapped entry back to
 * the caller. FlowRow puts as many cards on a row as fit and moves the rest to new rows. Each
 * card's click lambda captures its own entry, so the caller gets the whole TextEntry, not just its
 * text.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import card.AppCard as ZalrezoCard
import adview.model.TextEntry
import app.theme.tokens.ZalrezoTheme as KufarTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdViewMessageTemplates(
    modifier: Modifier,
    templates: List<TextEntry>,
    onClick: (TextEntry) -> Unit
) {
    // Cards are spaced 6dp apart both within a row and between rows. An empty list draws no cards.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        templates.forEach {
            MessageTemplateView(text = it.text) {
                onClick(it)
            }
        }
    }
}

@Composable
private fun MessageTemplateView(text: String, onClick: () -> Unit) {
    // Because enabled is fixed to true, every template card can always be clicked.
    ZalrezoCard(
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        borderColor = KufarTheme.colors.background.primary,
        enabled = true,
        onClick = onClick
    ) {
        ZalrezoText(
            text = text,
            style = KufarTheme.typography.body,
            color = KufarTheme.colors.text.neutral.primary
        )
    }
}
