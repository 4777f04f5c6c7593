/*
 * Shows the empty state of the history screen. A weighted column holds a clock icon in a tinted
 * rounded badge and centered explanatory text, and below it a separate box holds a back button.
 * Because the column takes all leftover height, the button stays at the bottom of the parent
 * column. The button sends BackEmpty through the shared handler.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import raltavio.history.intent.HistoryIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.IconHolderB
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import app.icons3.clockIcon

/**
 * The ColumnScope receiver is required for weight, so callers must place this inside a Column.
 */
@Composable
internal fun ColumnScope.RaltaVioHistoryEmptyItem(handleRaltaVioHistoryAction: (HistoryIntent) -> Unit) {
    // weight(1f) fills the height left after sibling content, which pushes the button box to the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is drawn before the padding, so the tinted shape surrounds the 20dp icon
        // with 12dp on each side, a 44dp badge.
        Box(
            modifier = Modifier
                .zalrezoBackground(ZalrezoTheme.colors.background.accentSubtle.green.light, ZalrezoTheme.shapes.large)
                .padding(12.dp)
        ) {
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Sharp.clockIcon,
                tint = ZalrezoTheme.colors.icon.accent.green.base,
                modifier = Modifier
                    .size(20.dp),
            )
        }
        // Separates the icon badge from the message by 16dp.
        KufarBackgroundSpacer(height = 16.dp)
        // The 16dp here is added to the column's 32dp, so the text sits 48dp from each side edge.
        zalrezoText(text = stringResource(R.string.vas_raltavio_history_empty_text),
            style = ZalrezoTheme.typography.bodySmall,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
    }
    // This box is outside the weighted column, so it takes only its own height.
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
        // Sends BackEmpty through the shared handler instead of navigating here, so the screen
        // decides what going back does.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.vas_back),
            onClick = { handleRaltaVioHistoryAction(HistoryIntent.BackEmpty) }
        )
    }
}
