/*
 * Renders a clickable promo card from a `MenuPromoItem`. It shows a remotely loaded icon, then a
 * column holding an optional title with a "new" badge, an optional description and an optional
 * action line. Each of the three texts is left out when its string is empty. Every colour goes
 * through `getColor`, which takes the item's own day or night value when the item sets one and the
 * theme default otherwise. A tap reports `MenuEvent.PromoteItemClick` with the item and its
 * `position`.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge as NewBadge
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.promo.data.MenuPromoItem
import by.zalrezo.promo.data.MenuPromoItemColor
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import app.menu2.MenuEvent
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * `position` has no effect on layout; it is only forwarded in the click event.
 */
@Composable
internal fun PromoteItemContent(
    menuPromoItem: MenuPromoItem,
    handleAction: (MenuEvent) -> Unit,
    position: Int,
) {
    // When `backgroundColor` is null the card uses the theme's primary surface colour.
    ZalrezoCard(
        shape = KufarTheme.shapes.card,
        backgroundColor = getColor(
            promoColor = menuPromoItem.backgroundColor,
            default = KufarTheme.colors.background.surface.primary,
        ),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 12.dp,
        ),
        elevation = 4.dp,
        enabled = true,
        onClick = { handleAction(MenuEvent.PromoteItemClick(menuPromoItem, position)) },
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The same drawable serves as both placeholder and error image, so a loading icon and
            // a failed one look identical. The size stays 36dp in both cases.
            ZalrezoAsyncImagePainter(
                model = menuPromoItem.iconUrl,
                modifier = Modifier.size(36.dp),
                placeholder = painterResource(R.drawable.ic_zalrezo),
                error = painterResource(R.drawable.ic_zalrezo),
            )

            KufarSpacer(width = 12.dp)

            // `weight(1f)` gives the text column whatever width remains after the 36dp icon and
            // 12dp spacer.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                val title = menuPromoItem.title
                // An empty title drops the whole row, so the "new" badge can never appear without
                // a title.
                if (title.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title takes the row's free width, which pushes the spacer and badge
                        // to the end.
                        zalrezoText(
                            text = title,
                            modifier = Modifier.weight(1f),
                            color = getColor(
                                promoColor = menuPromoItem.titleColor,
                                default = KufarTheme.colors.text.neutral.primary,
                            ),
                            style = KufarTheme.typography.title.bold(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                        // This spacer is added even when `isNew` is false, so the title always
                        // ends 8dp short of the row edge.
                        KufarSpacer(width = 8.dp)

                        if (menuPromoItem.isNew) {
                            NewBadge()
                        }
                    }
                }

                val guide = menuPromoItem.description
                // The description follows the title directly, with no gap between them.
                if (guide.isNotEmpty()) {
                    zalrezoText(
                        text = guide,
                        color = getColor(
                            promoColor = menuPromoItem.descriptionColor,
                            default = KufarTheme.colors.text.neutral.secondary,
                        ),
                        style = KufarTheme.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                val footer = menuPromoItem.action
                // The 8dp gap is added only together with the action text, so an empty action
                // leaves no trailing space.
                if (footer.isNotEmpty()) {
                    KufarSpacer(height = 8.dp)

                    zalrezoText(
                        text = footer,
                        color = getColor(
                            promoColor = menuPromoItem.actionColor,
                            default = KufarTheme.colors.text.link,
                        ),
                        style = KufarTheme.typography.footnote.bold(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

// Picks the dark or light variant of the promo colour for the current theme, or [default] when none is set.
@Composable
private fun getColor(
    promoColor: MenuPromoItemColor?,
    default: Color,
): Color {
    // `isDark` is read from the current theme, so the chosen colour follows theme switches on
    // recomposition.
    val isDark = KufarTheme.colors.isDark
    // A non-null colour in a dark theme gives `Color(colorNight)`, and in a light theme
    // `Color(color)`. A null `promoColor` skips both and returns `default`.
    return promoColor?.let {
        Color(if (isDark) it.colorNight else it.color)
    } ?: default
}
