/*
 * Renders two tappable 24 dp icons that switch between the BIG and MINI display views. The current
 * view decides which icon gets the primary neutral tint and which gets the tertiary one. Each tap
 * reports the other view through onViewSelected, and the caller must pass it back as currentView
 * before anything changes on screen.
 */
package filter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.filter.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.filter.data.DisplayView
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun DisplayViewChip(currentView: DisplayView, onViewSelected: (DisplayView) -> Unit) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 64.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The grid icon is highlighted only while BIG is current. For MINI or any other view it
        // stays tertiary, and the list icon below follows the same rule for MINI.
        val gridColor = if (currentView == DisplayView.BIG) {
            ZalrezoTheme.colors.icon.neutral.primary
        } else {
            ZalrezoTheme.colors.icon.neutral.tertiary
        }

        ZalrezoImageNew(
            modifier = Modifier
                .clickable {
                    // Tapping the icon of the view already shown does nothing, so onViewSelected
                    // fires only on a real change.
                    if (currentView != DisplayView.BIG) {
                        onViewSelected(DisplayView.BIG)
                    }
                }
                .size(24.dp),
            id = R.drawable.filter_ic_display_grid,
            tint = gridColor
        )

        ZalrezoBackgroundSpacer(12.dp)

        val listColor = if (currentView == DisplayView.MINI) {
            ZalrezoTheme.colors.icon.neutral.primary
        } else {
            ZalrezoTheme.colors.icon.neutral.tertiary
        }

        ZalrezoImageNew(
            modifier = Modifier
                .clickable {
                    if (currentView != DisplayView.MINI) {
                        onViewSelected(DisplayView.MINI)
                    }
                }
                .size(24.dp),
            id = R.drawable.filter_ic_display_mini,
            tint = listColor
        )
    }
}
