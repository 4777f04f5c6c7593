/*
 * Renders an empty-state card: a fixed image, then a bold heading and a centered body text, both
 * read from the two string resource ids the caller passes.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Both arguments are resolved with stringResource during composition, so each must be a valid
 * string resource id.
 */
@Composable
fun emptyItemContent(
    textRes1: Int,
    textRes2: Int,
    modifier: Modifier = Modifier,
) {

    // The bottom padding is 72 dp against 16 dp on the other sides, leaving extra space below the
    // texts.
    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.secondary,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 72.dp)
    ) {
        // The image does not depend on the texts, so every caller gets the same picture.
        ZalrezoResourceImageNew(resId = R.drawable.ic_cat_not_found)
        // 16 dp separates the image from the heading, while the 4 dp spacer below keeps heading
        // and body close together.
        KufarSpacer(height = 16.dp)
        ZalrezoTextNew(
            text = stringResource(textRes1), style = KufarTheme.typography.heading.bold()
        )
        KufarSpacer(height = 4.dp)
        // Only the second text is centered, so a long body wraps centered under the image while
        // the heading keeps its default alignment.
        ZalrezoTextNew(
            text = stringResource(textRes2),
            style = KufarTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
