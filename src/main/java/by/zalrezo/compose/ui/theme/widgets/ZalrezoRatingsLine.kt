/*
 * Draws one horizontal line with the rating as text, a star bar for the same rating and a
 * formatted review count, and makes the whole line clickable only when onClick is given.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingBar

@Composable
fun ZalrezoRatingsLine(
    modifier: Modifier = Modifier,
    starSize: Dp = 20.dp,
    spacing: Dp = 2.dp,
    color: Color = ZalrezoTheme.colors.background.accent.orange.base,
    rating: Float,
    reviewsCount: Int,
    onClick: (() -> Unit)? = null,
) {
    // clickable needs a non-null lambda, so the nullable onClick is wrapped here; when onClick is
    // null, clickable is disabled and this is never called.
    val clickHandler: () -> Unit = { onClick?.invoke() }

    // Clipping comes before clickable so the click feedback stays inside the small shape, and
    // padding after clickable keeps that inner space within the clickable area.
    Row(
        modifier = modifier
            .ignoreParentsHorizontalPadding(padding = 6.dp)
            .zalrezoClip(zalrezoShape = ZalrezoTheme.shapes.small)
            .clickable(
                enabled = onClick != null,
                onClick = clickHandler,
            )
            .padding(vertical = 2.dp, horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This uses Float.toString, so 4.5f shows as "4.5" and 4f as "4.0".
        ZalrezoText(
            text = "$rating",
            style = ZalrezoTheme.typography.subtitle,
        )
        KufarBackgroundSpacer(width = 4.dp)
        ZalrezoRatingBar(
            rating = rating,
            starSize = starSize,
            spacing = spacing,
            color = color,
        )
        KufarBackgroundSpacer(width = 8.dp)
        // reviewsCount is passed as the format argument of the string resource.
        ZalrezoText(
            text = stringResource(R.string.adview_ratings_number, reviewsCount),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.caption,
        )
    }
}
