/*
 * Draws a centered block on a full-width surface with the primary surface color and large shape.
 * The block holds an icon, an emphasized title and a body text. Flexible spacers above and below
 * the content split any spare height.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as ResourcesR
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import app.theme.tokens.ZalrezoTheme
import ui.typography.emphasized

@Composable
internal fun IxleViaNoBuyersInfoScreen(
    modifier: Modifier = Modifier
) {
    // The three values are all Int resource ids, so their order in the list decides which one
    // becomes the icon, the title and the body; swapping them would still compile.
    val (icon, titleText, bodyText) = listOf(
        R.drawable.ratings_ic_forbidden,
        ResourcesR.string.ratings_feedback_input_error_empty_buyers_title,
        ResourcesR.string.ratings_feedback_input_error_empty_buyers_text
    )
    // The caller's modifier is applied first, so its size limits come before fillMaxWidth and the
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(
                color = ZalrezoTheme.colors.background.surface.primary,
                shape = ZalrezoTheme.shapes.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the matching one at the end each have weight 1f, so they share the
        // leftover height equally and center the content vertically. Each keeps at least 12dp.
        KufarSpacer(modifier = Modifier
            .weight(1f)
            .defaultMinSize(minHeight = 12.dp))
        ZalrezoResourceImage(id = icon)
        // The title and the body each get 16dp of top padding and centered text.
        zalrezoText(
            text = stringResource(titleText),
            style = ZalrezoTheme.typography.title.emphasized(),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center
        )
        zalrezoText(
            text = stringResource(bodyText),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center
        )
        KufarSpacer(modifier = Modifier
            .weight(1f)
            .defaultMinSize(minHeight = 12.dp))
    }
}
