/*
 * Shows text capped at maxLines with an ellipsis and, only when that cap truncates it, a tappable
 * read-more label below. The isExpanded flag is set from the text's layout callback, so the label
 * appears on the recomposition after a layout reports truncation, not in the same pass. Tapping
 * the label only calls onReadMoreClick, because this composable never changes maxLines itself.
 */
package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.resources.R
import card.AppCardBox as KufarCardBox
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoColors

@Composable
fun ZalrezoReadMoreText(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    linkStyle: ZalrezoTextStyle = ZalrezoColors.linkTextStyle(ZalrezoTheme.typography.bodySmall),
    textColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    textStyle: ZalrezoTextStyle = ZalrezoTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    onReadMoreClick: () -> Unit,
) {
    // Starts false, so nothing is drawn below the text until a layout reports truncation.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With the default maxLines of Int.MAX_VALUE the text is never cut, so the label only
        // shows when a caller passes a limit.
        ZalrezoTextNew(
            text = text,
            color = textColor,
            style = textStyle,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            textAlign = textAlign,
            onTextLayout = { result ->
                // The link is shown only when the last line got truncated.
                isExpanded = result.isLineEllipsized(result.lineCount - 1)
            },
        )

        if (isExpanded) {
            ZalrezoBackgroundSpacer(height = 2.dp)
            // The whole card box is the click target, not just the label text.
            KufarCardBox(
                modifier = Modifier.ignoreParentsPadding(6.dp, 4.dp),
                contentPadding = PaddingValues(6.dp, 4.dp),
                enabled = true,
                onClick = onReadMoreClick,
            ) {
                ZalrezoTextNew(
                    text = stringResource(id = R.string.read_more),
                    color = linkColor,
                    style = linkStyle,
                )
            }
        }
    }
}
