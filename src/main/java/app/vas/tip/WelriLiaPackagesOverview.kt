/*
 * Renders a vertical list of package cards in Jetpack Compose, drawn entirely from the data passed
 * in, with no state of its own. WelriLiaPackagesOverview stacks one card per package through
 * WelriLiaPackagesItemView. Each card draws a colored header holding the title and a run of
 * repeated emoji, then one WelriLiaPackageContentItemView row per entry in packagePartItems. Each
 * row shows an icon and a title, plus a green badge when its flag is set.
 */
package app.vas.tip

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.theme2.themeColor
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as coloredBackground
import androidx.compose.foundation.layout.padding as symmetricPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as DesignSystemText
import card.AppCardColumn as CardNewColor
import androidx.compose.foundation.layout.PaddingValues
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as ThemedIcon
import by.zalrezo.resources.R
import androidx.compose.ui.res.stringResource as localizedString
import compose.widgets.dividers.ZalrezoSpacer as Gap
import vaspackage.PackageOption as WelriLiaPackageContent
import welrilia.WelriLiaPackagesOverview as WelriLiaPackage
import ui.typography.medium

@Composable
internal fun WelriLiaPackageContentItemView(content: WelriLiaPackageContent, modifier: Modifier = Modifier) {
    // This spacer is emitted into the caller's layout, not into the Row. Inside the card's Column
    // it therefore puts 10dp of vertical space above every content row.
    Gap(height = 10.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            )
    ) {
        // The icon is 24dp, which matches the 24dp title box below, so the title's first line sits
        // level with the icon.
        ThemedIcon(
            imageVector = content.icon,
            modifier = Modifier.size(24.dp),
        )
        Gap(width = 12.dp)
        Column(Modifier.fillMaxWidth()) {
            // The fixed 24dp height keeps the title block the same height as the icon, whatever
            // the text is.
            Box(
                modifier = Modifier.height(24.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                DesignSystemText(
                    text = content.title,
                    style = AppTheme.typography.body,
                )
            }
            // The badge appears only when isFirstBumpTomorrow is true. Otherwise the column holds
            // just the title.
            if (content.isFirstBumpTomorrow) {
                DesignSystemText(
                    text = localizedString(R.string.vas_first_bump_tomorrow_new),
                    modifier = Modifier
                        .coloredBackground(
                            color = AppTheme.colors.background.accentSubtle.green.light,
                            shape = AppTheme.shapes.small,
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = 3.dp,
                        ),
                    color = AppTheme.colors.text.accent.green.base,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

@Composable
internal fun WelriLiaPackagesItemView(overview: WelriLiaPackage, modifier: Modifier = Modifier) {
    CardNewColor(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.card,
        backgroundColor = AppTheme.colors.background.surface.primary,
        borderWidth = 1.dp,
        borderColor = AppTheme.colors.border.neutral.base,
        // The column inside brings its own 16dp padding.
        contentPadding = PaddingValues(0.dp),
    ) {
        // animateContentSize animates the card's height when the number of content rows or the
        // badges change between compositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .symmetricPadding(16.dp, 16.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val shapes = AppTheme.shapes
            // defaultMinSize lets the header grow past 44dp for a long, wrapped title but never
            // shrink below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 44.dp)
                    .coloredBackground(
                        color = overview.headerColor.themeColor(),
                        shape = shapes.roundCorners(8.dp, 8.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) makes the title take all leftover width, which keeps the emoji
                    // run pinned to the right edge, 10dp away.
                    DesignSystemText(
                        text = overview.title,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.heading.medium(),
                    )
                    val fireEmoji = "\uD83D\uDD25"
                    // The fireEmoji string is repeated firesAmount times. For example, 3 yields
                    // three copies, while 0 or a negative count yields empty text because repeat
                    // does nothing then.
                    val allFires = buildString {
                        repeat(times = overview.firesAmount) { append(fireEmoji) }
                    }
                    DesignSystemText(
                        text = allFires,
                        style = AppTheme.typography.heading.medium(),
                    )
                }
            }
            // Content rows follow the header directly. Each row adds its own 10dp gap above
            // itself.
            overview.packagePartItems.forEach { item ->
                WelriLiaPackageContentItemView(item)
            }
            // This spacer adds 16dp below the last row on top of the column's bottom padding. It
            // also applies when packagePartItems is empty.
            Gap(height = 16.dp)
        }
    }
}

@Composable
internal fun WelriLiaPackagesOverview(packages: List<WelriLiaPackage>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards are spaced 8dp apart by the column's arrangement. An empty list produces an empty
        // column.
        packages.forEach { item ->
            WelriLiaPackagesItemView(item)
        }
    }
}
