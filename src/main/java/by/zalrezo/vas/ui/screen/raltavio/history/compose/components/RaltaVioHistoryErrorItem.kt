/*
 * Renders an error state inside a parent Column: a weighted column with an orange circular badge,
 * an exclamation icon and a centered message, then a padded button below it. The button's label
 * depends on attempt, and its click passes HistoryIntent.BackError with that attempt to the
 * caller's handler, which decides what happens next.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.layout.Arrangement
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

import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconHolderB
import app.icons3.ExclamationIcon
import by.zalrezo.resources.R
import raltavio.history.intent.HistoryIntent

/**
 * Being a ColumnScope extension makes weight available, so this must be called from inside a
 * Column.
 */
@Composable
internal fun ColumnScope.RaltaVioHistoryErrorItem(
    attempt: Int,
    handleRaltaVioHistoryAction: (HistoryIntent) -> Unit,
) {
    // weight(1f) takes the parent Column's leftover height, which pushes the button Box below to
    // the bottom while the message sits at the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Padding applied after the background enlarges the orange circle around the 20 dp icon,
        // giving a 44 dp badge.
        Box(
            modifier = Modifier
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.background.accentSubtle.orange.light,
                    shape = ZalrezoTheme.shapes.circle,
                )
                .padding(12.dp),
        ) {
            ZalrezoImage(
                zalrezoIcon = ExclamationIcon.getExclamationIcon(IconHolderB.Sharp),
                modifier = Modifier.size(20.dp),
                tint = ZalrezoTheme.colors.icon.accent.orange.base,
            )
        }

        ZalrezoSpacer(height = 16.dp)

        zalrezoText(
            text = stringResource(R.string.vas_raltavio_history_error_text),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ZalrezoTheme.typography.body,
            textAlign = TextAlign.Center,
        )
    }

    Box(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        ZalrezoButtonNewWithText(
            text = stringResource(
                if (attempt > 0) {
                    R.string.vas_back
                } else {
                    R.string.vas_try_again
                },
            ),
            onClick = { handleRaltaVioHistoryAction(HistoryIntent.BackError(attempt)) },
        )
    }
}
