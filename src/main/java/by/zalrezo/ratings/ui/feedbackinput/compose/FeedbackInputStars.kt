/*
 * Draws a centered row of five tappable stars and a caption below it, so the user can pick a
 * rating from one to five. The parent owns the rating: each star reports its one-based position
 * through onRate, and the row and caption redraw from the rating the parent passes back in. Stars
 * up to the rating turn orange, and the colour change is animated.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as StringR
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Single star icon with no state of its own; its tint animates between accent orange when checked
 * and a tertiary neutral colour otherwise.
 */
@Composable
private fun FeedbackInputStar(
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source lasts across recompositions; passing it with a
    // null indication makes the star clickable with no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    val color by animateColorAsState(
        targetValue = if (checked) {
            KufarTheme.colors.icon.accent.orange.base
        } else {
            KufarTheme.colors.icon.neutral.tertiary
        },
        label = ""
    )

    Icon(
        painter = painterResource(id = R.drawable.ratings_ic_star),
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
            onClick.invoke()
        },
        contentDescription = null,
        tint = color
    )
}

/**
 * A null rating lights no stars and shows the fallback text.
 */
@Composable
internal fun FeedbackInputStars(
    text: String?,
    rating: Int?,
    onRate: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Stars are numbered 1 to 5. With rating 3, stars 1 to 3 are checked and 4 and 5 are
            // not, and tapping the fourth calls onRate(4).
            repeat(5) { index ->
                val currentStarIndex = index + 1
                FeedbackInputStar(
                    checked = currentStarIndex <= (rating ?: 0),
                    onClick = {
                        onRate(currentStarIndex)
                    }
                )
            }
        }

        // Ratings 1 to 5 show a matching label. A null rating, or any other value, shows text
        // instead, or an empty string when text is also null. For example, rating 0 with null text
        // shows nothing.
        zalrezoText(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            text = when (rating) {
                1 -> stringResource(StringR.string.ratings_feedback_input_1_star)
                2 -> stringResource(StringR.string.ratings_feedback_input_2_star)
                3 -> stringResource(StringR.string.ratings_feedback_input_3_star)
                4 -> stringResource(StringR.string.ratings_feedback_input_4_star)
                5 -> stringResource(StringR.string.ratings_feedback_input_5_star)
                else -> text ?: ""
            },
            style = KufarTheme.typography.textStyle,
            textAlign = TextAlign.Center,
            color = KufarTheme.colors.text.neutral.secondary
        )
    }
}
