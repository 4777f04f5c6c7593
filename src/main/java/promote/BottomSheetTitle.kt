/*
 * Renders a bottom sheet header as a single row. The title fills all the width left over, and a
 * tappable close icon sits at the right end only while showCloseIcon is true. Taps on the icon are
 * passed to onCloseIconClicked. The caller's modifier comes first, then 8dp vertical padding.
 */
package promote

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseThin
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew as DesignText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as ThemedIcon
import icons.IconHolderB
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as DesignTheme

@Composable
public fun BottomSheetTitle(
    title: String,
    showCloseIcon: Boolean,
    onCloseIconClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is 0dp so the row keeps the caller's edges, and the 8dp gap appears only
    // when the icon is shown.
    Row(
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = 8.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) measures the icon first, so a long title cannot push it out of the row.
        DesignText(
            modifier = Modifier.Companion.weight(1f),
            text = title,
            style = DesignTheme.typography.title,
        )
        // When this is false the icon is not composed at all, and the title gets the whole row
        // width.
        if (showCloseIcon) {
            ThemedIcon(
                imageVector = IconHolderB.CloseThin,
                tint = DesignTheme.colors.icon.neutral.primary,
                modifier = Modifier.Companion.clickable(
                    onClick = { onCloseIconClicked.invoke() },
                ),
            )
        }
    }
}
