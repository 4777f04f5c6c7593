/*
 * Draws one menu row in Compose from a MenuEntry item. The caller supplies the tap handler and can
 * pass a modifier, which is applied before the row's own width, click and padding.
 */
package menuitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.menu.ui.CounterContent
import app.theme.tokens.ZalrezoTheme
import app.theme2.themeColor
import badge.ZalrezoDot
import badge.ZalrezoNewBadge
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.menu.data.MenuEntry
import compose.widgets.dividers.ZalrezoSpacer

/**
 * One icon-and-text menu row for a MenuEntry.MenuItem2: its icon and text in the item's colours,
 * then, when set, the "new" badge, the indicator dot and the counter badge. A tap calls onClick.
 */
@Composable
fun MenuItem(
    item: MenuEntry.MenuItem2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after clickable, so the whole padded row takes the tap and shows the click
    // feedback, not only its content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZalrezoImage(item.icon, tint = item.iconColor.themeColor())
        ZalrezoSpacer(width = 16.dp)
        // With weight(1f) the text takes all the width the icon and trailing parts leave, so the
        // badges stay at the right edge. A long label wraps to two lines, then ends in an
        // ellipsis.
        ZalrezoText(
            text = stringResource(item.textRes),
            modifier = Modifier.weight(1f),
            color = item.textColor.themeColor(),
            style = ZalrezoTheme.typography.body,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Each optional trailing part brings its own 8dp gap, so an unset badge or dot leaves no
        // empty space.
        if (item.isNew) {
            ZalrezoSpacer(width = 8.dp)
            ZalrezoNewBadge()
        }
        if (item.indicator) {
            ZalrezoSpacer(width = 8.dp)
            ZalrezoDot(color = ZalrezoTheme.colors.text.link)
        }
        // The gap and the counter are added for every item, whatever its counter value.
        ZalrezoSpacer(width = 8.dp)
        CounterContent(counter = item.counter)
    }
}
