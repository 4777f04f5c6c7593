/*
 * Shows the app version as a clickable card and, when the entry is not the latest version, adds an
 * update prompt below it. The version line is formatted from a string resource with versionName.
 * The isLastVersion flag sets both the border width and whether the link-coloured update label
 * appears. Every click, on an up-to-date or an outdated version alike, goes to handleAction as
 * MenuEvent.ItemClick with the entry, so the caller decides what it means.
 */
package by.zalrezo.menu.ui.compose.component

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import app.menu2.MenuEvent

@Composable
fun AppVersionMenuItemContent(
    appVersionItem: MenuEntry.AppVersionEntry,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 12 dp top padding is chained after the caller's modifier, so it sits inside whatever
    // size or padding they already set.
    val itemModifier = modifier
        .padding(top = 12.dp)
    // The outline shows only for an outdated version: isLastVersion false gives a 1 dp border,
    // while true gives 0 dp and the up-to-date card has no outline.
    ZalrezoCard(
        modifier = itemModifier,
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(
            all = 16.dp,
        ),
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        borderWidth = if (!appVersionItem.isLastVersion) 1.dp else 0.dp,
        enabled = true,
        onClick = { handleAction(MenuEvent.ItemClick(appVersionItem)) },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // menu_app_version takes versionName as its format argument. Both texts in this card
            // are cut to one line with an ellipsis, so a long version name cannot make the card
            // taller.
            val versionText = stringResource(R.string.menu_app_version, appVersionItem.versionName)
            zalrezoText(
                text = versionText,
                style = ZalrezoTheme.typography.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The 8 dp spacer and the update label are emitted only when isLastVersion is false,
            // so an up-to-date card holds just the version line.
            if (!appVersionItem.isLastVersion) {
                ZalrezoBackgroundSpacer(height = 8.dp)
                val updateText = stringResource(R.string.menu_update)
                zalrezoText(
                    text = updateText,
                    color = ZalrezoTheme.colors.text.link,
                    style = ZalrezoTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
