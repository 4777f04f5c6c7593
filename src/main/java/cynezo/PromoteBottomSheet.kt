/*
 * Renders a promotion bottom sheet as a column with a row of large tiles above a card-style list
 * of rows. Each section is drawn only when its list is non-empty. A tap on either kind of entry
 * becomes VasAction.OnBottomSheetActionClicked carrying that entry's action, sent through the
 * single onAction callback. PromoteBigList puts tiles side by side with equal widths, and
 * PromoteList stacks PromoteItem rows separated by inset dividers. Icon tints fall back to
 * ZalrezoColor.mainColor when an entry has no icon color.
 */
package cynezo

import ads.actionsheet.BigItem
import ads.actionsheet.BottomSheetItems
import ads.actionsheet.MenuItem2
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.theme2.themeColor
import app.theme2.ZalrezoColor
import androidx.compose.ui.graphics.Color
import app.vas.bump.VasAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.themedBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import compose.widgets.dividers.ZalrezoMaxWidthDivider as MaxWidthDivider
import ui.typography.emphasized

@Composable
internal fun PromoBottomSheetScreen(
    items: BottomSheetItems,
    onAction: (VasAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty lists are skipped entirely, so no padded empty row or background card is drawn for
        // them.
        if (items.menuBigList.isNotEmpty()) {
            PromoteBigList(list = items.menuBigList) { item ->
                onAction(VasAction.OnBottomSheetActionClicked(item.action))
            }
        }

        if (items.menuList.isNotEmpty()) {
            PromoteList(items = items.menuList) { item ->
                onAction(VasAction.OnBottomSheetActionClicked(item.action))
            }
        }
    }
}

/**
 * Declared on RowScope so weight(1f) is available, which gives every tile in the row an equal
 * share of the width left after the spacers; two tiles each get half of what remains after one
 * 16dp gap.
 */
@Composable
internal fun RowScope.PromoteBigItem(
    item: BigItem,
    onItemClicked: (BigItem) -> Unit,
) {
    // The fixed 92dp height keeps tiles uniform whether or not they have an icon or text, and
    // clickable comes before padding so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .weight(1f)
            .height(92.dp)
            .themedBackground(
                color = AppTheme.colors.background.primary,
                shape = AppTheme.shapes.medium
            )
            .clickable(onClick = { onItemClicked(item) })
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon and text are each optional; a tile with neither still takes its weighted space and
        // height.
        item.icon?.let {
            ZalrezoImage(
                modifier = Modifier.size(32.dp),
                zalrezoIcon = it,
                tint = item.iconColor?.themeColor() ?: ZalrezoColor.mainColor.color
            )
        }

        item.text?.let {
            themedText(
                modifier = Modifier.padding(top = 6.dp),
                text = stringResource(it),
                style = AppTheme.typography.body.emphasized(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun PromoteBigList(
    list: List<BigItem>,
    onItemClicked: (BigItem) -> Unit
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A spacer goes only before non-first tiles, so n tiles get n-1 gaps of 16dp and none at
        // the edges.
        list.forEachIndexed { i, item ->
            if (i != 0) {
                Spacer(modifier = androidx.compose.ui.Modifier.width(16.dp))
            }
            PromoteBigItem(item, onItemClicked)
        }
    }
}

/**
 * Defaults make a row disabled, so a caller must pass isEnabled = true for taps to register; while
 * disabled, both icon and text use the neutral secondary color and the color argument is ignored.
 */
@Composable
fun PromoteItem(
    icon: ImageVector? = null,
    text: Int? = null,
    isEnabled: Boolean = false,
    color: Color = ZalrezoColor.mainColor.color,
    onItemClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(enabled = isEnabled, onClick = onItemClicked)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            ZalrezoImage(
                modifier = Modifier.size(24.dp),
                zalrezoIcon = it,
                tint = if (isEnabled) color else AppTheme.colors.text.neutral.secondary
            )
        }
        text?.let {
            themedText(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(it),
                color = if (isEnabled) AppTheme.colors.text.neutral.primary else AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
internal fun PromoteList(
    items: List<MenuItem2>,
    onItemClicked: (MenuItem2) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 20.dp)
            .themedBackground(
                color = AppTheme.colors.background.primary,
                shape = AppTheme.shapes.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { i, item ->
            if (i != 0) {
                // The 48dp start inset equals 12dp row padding + 24dp icon + 12dp text padding, so
                // each divider begins where the text begins.
                MaxWidthDivider(
                    modifier = Modifier.padding(
                        start = 48.dp
                    ),
                    color = AppTheme.colors.border.neutral.base
                )
            }
            // The tint uses the same fallback as the tiles: the item's themed iconColor, or
            // mainColor when it is null.
            PromoteItem(
                icon = item.icon,
                text = item.text,
                isEnabled = item.isEnabled,
                color = item.iconColor?.themeColor() ?: ZalrezoColor.mainColor.color
            ) {
                // The whole MenuItem2 is passed up so the caller can read its action when building
                // the VasAction.
                onItemClicked(item)
            }
        }
    }
}
