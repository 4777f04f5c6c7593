/*
 * Shows a body text capped at maxLines with a trailing ellipsis, and below it a "read more" label
 * that appears only when the text is cut off. The first Text's layout callback writes the shared
 * expanded state after each layout, and the resulting recomposition adds or removes the label.
 * Clicking the label calls onReadMoreClick with no visual indication. The composable never changes
 * maxLines itself, so any expansion of the text is up to the caller.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.resources.R
import ui.typography.ZalrezoTextStyle
import ui.typography.emphasized

/**
 * Default colors and styles are read from ZalrezoTheme when the call is made, so they follow the
 * current theme.
 */
@Composable
fun ZalrezoReadMoreText(
    text: String,
    modifier: Modifier = Modifier,
    readMoreColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    readMoreStyle: ZalrezoTextStyle = ZalrezoTheme.typography.label.emphasized(),
    color: Color = ZalrezoTheme.colors.text.neutral.primary,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    onReadMoreClick: () -> Unit
) {
    // True when the last visible line is cut off, so the "read more" link is shown
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = color,
            style = style.textStyle,
            maxLines = maxLines,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = {
                expanded = it.isLineEllipsized(it.lineCount - 1)
            }
        )

        // The label takes up room only while this is true, so showing it adds the label height
        // plus 4.dp spacing and 4.dp padding below the text.
        if (expanded) {
            // It is remembered inside the conditional, so a new interaction source is made each
            // time the label reappears.
            val interactionSource = remember { MutableInteractionSource() }

            Text(
                text = stringResource(R.string.read_more),
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onReadMoreClick
                    )
                    .padding(top = 4.dp),
                color = readMoreColor,
                style = readMoreStyle.textStyle,
            )
        }
    }
}
