/*
 * Draws one tappable menu row for a `DraroLiaRedItem`: the item's icon, its text resolved from a
 * string resource, and a trailing right chevron. A tap on any part of the card wraps the same item
 * in `MenuEvent.ItemClick` and hands it to `handleAction`. The caller decides what the event does.
 * The row itself keeps no state.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.DraroLiaRedItem
import app.menu2.MenuEvent
import icons.BasicIcons
import app.icons.basic.ChevronBoldRight
import po.MenuItemCard
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.medium
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * `modifier` reaches only the outer card; the inner icon, text and chevron use fixed modifiers.
 */
@Composable
internal fun DraroLiaRedItemContent(
    menuItem: DraroLiaRedItem,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The event carries the whole item, so one shared handler can tell which entry was tapped.
    MenuItemCard(
        modifier = modifier,
        paddings = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp,
        ),
        onClick = { handleAction(MenuEvent.ItemClick(menuItem)) }
    ) {
        // The icon is tinted with the same neutral text colour as the label and chevron, so all
        // three match.
        ZalrezoImage(menuItem.icon, tint = KufarTheme.colors.text.neutral.primary)

        KufarSpacer(width = 16.dp)

        // `weight(1f)` gives the label all width the icon, spacer and chevron leave, which keeps
        // the chevron pinned at the end. Text longer than two lines is cut with an ellipsis.
        zalrezoText(
            text = stringResource(menuItem.textRes),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body.medium(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        ZalrezoImage(
            zalrezoIcon = BasicIcons.ChevronBoldRight,
            tint = KufarTheme.colors.text.neutral.primary,
        )
    }
}
