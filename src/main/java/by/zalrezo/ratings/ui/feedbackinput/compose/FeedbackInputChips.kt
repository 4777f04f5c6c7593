/*
 * Renders a titled card holding a wrapping row of tappable feedback chips, each colored by its
 * selected flag. FeedbackInputChips walks data.chips in order and passes each chip to the private
 * FeedbackInputChip. It wraps the chip callback so the caller gets both the whole group and the
 * tapped chip. Selection is not stored here: a chip changes color only when the caller supplies
 * new data with a different isSelected.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import app.theme.tokens.ZalrezoTheme
import card.AppCardBox as ZalrezoCardBox
import card.AppCardColumn as ZalrezoCardColumn
import ui.typography.bold
import ui.typography.medium
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData

@Composable
private fun FeedbackInputChip(
    chip: FeedbackInputChipData,
    onClick: (FeedbackInputChipData) -> Unit
) {
    // First is the text color, second is the background color
    val (textColor, backgroundColor) = if (chip.isSelected) {
        // Selected chips invert the scheme, drawing surface-colored text on the green accent fill.
        ZalrezoTheme.colors.background.surface.primary to ZalrezoTheme.colors.background.accent.green.base
    } else {
        // Unselected chips use neutral text on the plain surface color.
        ZalrezoTheme.colors.text.neutral.primary to ZalrezoTheme.colors.background.surface.primary
    }
    // Animates each color, so
    // selecting or deselecting a chip fades between colors instead of jumping.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        label = ""
    )
    val animatedTextColor by animateColorAsState(
        targetValue = textColor,
        label = ""
    )
    // The border width drops to 0 dp when selected, so only unselected chips show the 1 dp neutral
    // outline, since the border color is the same in both states.
    ZalrezoCardBox(
        backgroundColor = animatedBackgroundColor,
        shape = ZalrezoTheme.shapes.chips,
        borderWidth = (if (chip.isSelected) 0 else 1).dp,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        enabled = true,
        onClick = { onClick(chip) },
    ) {
        ThemeText(
            text = chip.text,
            color = animatedTextColor,
            style = ZalrezoTheme.typography.body.medium()
        )
    }
}

/**
 * The opt-in is required because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackInputChips(
    modifier: Modifier = Modifier,
    data: FeedbackInputChipsData,
    onClick: (FeedbackInputChipsData, FeedbackInputChipData) -> Unit
) {
    ZalrezoCardColumn(
        modifier = modifier.fillMaxWidth().animateContentSize(),
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.neutral.primary,
        horizontalAlignment = Alignment.Start,
    ) {
        ThemeText(
            text = data.title,
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.title.bold()
        )
        // The 12 dp gaps apply both between chips and between wrapped lines. animateContentSize
        // here and on the card smooths height changes when the chips wrap differently.
        FlowRow(
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth().animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each chip passes the enclosing data along with itself, so one callback can serve
            // several chip groups.
            data.chips.forEach { chip ->
                FeedbackInputChip(
                    chip = chip,
                    onClick = {
                        onClick(data, chip)
                    }
                )
            }
        }
    }
}
