/*
 * Holds the add-advert menu item's UI as two composable lambdas. The first is the body of a row,
 * so its text can use `align` and `weight`. It draws a plus icon in a green circle and a green
 * title. The second is a preview that renders the item with a fixed entry and an empty click
 * handler.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.resources.R
import icons.BasicIcons
import app.icons.basic.Plus
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.medium
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * These lambdas are object properties, so each is created once and every caller reuses the same
 * instance. Because the `RowScope` receiver is supplied by the row they are placed in,
 * `menuItemCardContent` can only be invoked inside a row.
 */
object AddAdvertMenuItemComposables {
    // Card content of the "create advert" menu item: plus icon on a shaped background and the title.
    val menuItemCardContent: @Composable RowScope.() -> Unit = {
        ZalrezoImage(
            BasicIcons.Plus,
            modifier = Modifier.zalrezoBackground(
                KufarTheme.colors.background.accent.green.base,
                KufarTheme.shapes.circle,
            ),
            tint = KufarTheme.colors.icon.inverse.primary,
        )

        KufarSpacer(width = 16.dp)

        zalrezoText(
            text = stringResource(R.string.create_advert),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = KufarTheme.colors.background.accent.green.base,
            style = KufarTheme.typography.body.medium(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }

    // Renders the add-advert item with a no-op action handler.
    val previewContent: @Composable () -> Unit = {
        AddAdvertMenuItemContent(MenuEntry.AddAdvertEntry, {})
    }
}
