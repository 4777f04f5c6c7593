/*
 * Draws a Compose card for an integration message. The title comes first, then the subtitle and
 * caption, each only when non-blank and each preceded by a 2 dp spacer, and finally an outlined
 * link box. The card uses the primary surface color, 1 dp elevation and padding of 12 dp
 * horizontally and 8 dp vertically. Clicking the link box passes the link string to the caller's
 * onLinkClick.
 */
package messaging2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.cards.KufarCardBox
import compose.widgets.cards.KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.ZalrezoColors

/**
 * Renders an integration message card with a title, optional subtitle and caption, and an optional link.
 * Nothing is shown when the title is missing.
 */
@Composable
internal fun IntegrationMessageContent(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    caption: String?,
    ruleTitle: String?,
    ruleLink: String?,
    onLinkClick: (String) -> Unit,
) {
    // Only null is checked, so an empty or blank title still draws a card.
    if (title == null) return
    // The caller's modifier is chained after SizeKt.h(Modifier), so it comes later in the modifier
    // chain.
    KufarCardColumn(
        modifier = SizeKt.h(Modifier)
            .then(modifier),
        color = ZalrezoTheme.colors.background.surface.primary,
        shadowColor = ZalrezoTheme.colors.border.neutral.base,
        elevation = 1.dp,
        contentPadding = PaddingValues(12.dp, 8.dp),
        horizontalAlignment = e_2.a.k(),
    ) {
        zalrezoText(
            text = title,
            typography = ZalrezoTheme.typography.title,
        )
        if (!subtitle.isNullOrBlank()) {
            ZalrezoBackgroundSpacer(height = 2.dp)
            zalrezoText(
                text = subtitle,
                typography = ZalrezoTheme.typography.body,
            )
        }
        if (!caption.isNullOrBlank()) {
            ZalrezoBackgroundSpacer(height = 2.dp)
            zalrezoText(
                text = caption,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                typography = ZalrezoTheme.typography.caption,
            )
        }
        // Both ruleTitle and ruleLink must be non-blank; for example, a rule title with a null
        // link shows no link box at all.
        if (!ruleTitle.isNullOrBlank() && !ruleLink.isNullOrBlank()) {
            ZalrezoBackgroundSpacer(height = 1.dp)
            // The spacer above is 1 dp rather than 2 dp, and clicking the box passes ruleLink to
            // onLinkClick.
            KufarCardBox(
                modifier = ignoreParentsHorizontalPadding(
                    modifier = Modifier,
                    horizontal = 4.dp,
                ),
                cornerRadius = ZalrezoTheme.shapes.rounded,
                contentPadding = PaddingValues(
                    horizontal = 4.dp,
                    vertical = 1.dp,
                ),
                onClick = { onLinkClick(ruleLink) },
                outlinerColor = true,
            ) {
                // The label uses body typography converted by toLinkStyle and takes the theme's
                // link text color.
                zalrezoText(
                    text = ruleTitle,
                    typography = ZalrezoColors.toLinkStyle(ZalrezoTheme.typography.body),
                    color = ZalrezoTheme.colors.text.link,
                )
            }
        }
    }
}
