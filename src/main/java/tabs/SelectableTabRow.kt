package tabs

import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme

/**
 * Fixed-width tab row whose tabs come from the caller's content; the caller keeps the selection
 * and passes its index, which the accent underline follows. Styled as app.ui.tab's
 * ZalrezoSimpleTabRow, without its own padding (the caller pads the row).
 */
@Composable
fun SelectableTabRow(
    selectedIndex: Int,
    content: @Composable () -> Unit
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier,
        containerColor = ZalrezoTheme.colors.background.surface.primary,
        contentColor = ZalrezoTheme.colors.text.neutral.primary,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                height = 2.dp,
                color = ZalrezoTheme.colors.text.accent.green.base
            )
        },
        divider = {},
        tabs = content,
    )
}
