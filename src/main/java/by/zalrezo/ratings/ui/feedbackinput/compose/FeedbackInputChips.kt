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
import app.theme2.ZalrezoColor
import app.ui.card.ZalrezoCardBox
import app.ui.card.ZalrezoCardColumn
import app.ui.typography.bold
import app.ui.typography.medium
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData

@Composable
private fun FeedbackInputChip(
    chip: FeedbackInputChipData,
    onClick: (FeedbackInputChipData) -> Unit
) {
    // First is the text color, second is the background color
    val (textColor, backgroundColor) = if (chip.isSelected) {
        // When selected, the colors swap: the surface color becomes the text and the accent fills
        // the background.
        ZalrezoTheme.colors.palette.surface to ZalrezoTheme.colors.palette.accent
    } else {
        ZalrezoTheme.colors.palette.textPrimary to ZalrezoTheme.colors.palette.surface
    }
    // Animates the raw `.value` of each color, and the result is wrapped back in ZalrezoColor, so
    // selecting or deselecting a chip fades between colors instead of jumping.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor.value,
        label = ""
    )
    val animatedTextColor by animateColorAsState(
        targetValue = textColor.value,
        label = ""
    )
    ZalrezoCardBox(
        backgroundColor = ZalrezoColor(animatedBackgroundColor),
        shape = ZalrezoTheme.shapes.chip,
        borderWidth = (if (chip.isSelected) 0 else 1).dp,
        borderColor = ZalrezoTheme.colors.border.neutral.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        enabled = true,
        onClick = { onClick(chip) },
    ) {
        ThemeText(
            text = chip.text,
            color = ZalrezoColor(animatedTextColor),
            style = ZalrezoTheme.typography.text.body.medium()
        )
    }
}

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
            color = ZalrezoTheme.colors.palette.textPrimary,
            style = ZalrezoTheme.typography.text.heading.bold()
        )
        FlowRow(
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth().animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Chips keep the order of data.chips; an empty list leaves only the title.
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
