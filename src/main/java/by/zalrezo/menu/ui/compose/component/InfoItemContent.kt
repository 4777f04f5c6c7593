/*
 * Renders an information card with a title, a description and, when a link is present, a
 * link-colored caption, and sends a MenuEvent.OpenLink through handleAction when the card is
 * tapped. The card's enabled state, its click handler and the extra caption all depend on the same
 * nullable link, so a card without a link shows only the two texts and does not react to taps. The
 * background comes from the ColorScheme extension below, which picks a surface shade by whether
 * the palette is dark.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.menu.data.MenuInfoData
import app.menu2.MenuEvent
import app.theme2.ColorScheme
import ui.typography.bold
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun InfoItemContent(
    content: MenuInfoData,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card is enabled only when link is non-null, and onClick checks link again with let, so a
    // null link never sends an OpenLink event.
    ZalrezoCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        backgroundColor = KufarTheme.colors.updateCardBackground(),
        enabled = content.link != null,
        borderColor = KufarTheme.colors.text.neutral.secondary,
        onClick = {
            content.link?.let { handleAction(MenuEvent.OpenLink(it)) }
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            ZalrezoText(
                text = content.title,
                style = KufarTheme.typography.title.bold(),
            )
            ZalrezoText(
                text = content.description,
                style = KufarTheme.typography.body.regular(),
            )
            // This uses the same link check as the card's enabled flag, so the caption appears
            // only on cards that can be tapped.
            if (content.link != null) {
                ZalrezoAnnotatedText(
                    text = buildAnnotatedString {
                        // linkText is added as plain text with no annotations; only the link color
                        // passed below marks it as a link.
                        append(content.linkText)
                    },
                    color = KufarTheme.colors.text.link,
                    style = KufarTheme.typography.body.regular(),
                )
            }
        }
    }
}

// Picks the card background matching the current light or dark palette.
public fun ColorScheme.updateCardBackground(): Color {
    val dark = isDark
    val tokens = background.surface
    // For example, when isDark is true the card gets background.surface.secondary; otherwise it
    // gets surface.primary.
    return if (dark) tokens.secondary else tokens.primary
}
