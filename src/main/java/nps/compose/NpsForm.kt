/*
 * Builds a feedback form where the user picks a score from 1 to 5, may type a comment, and submits
 * both through onNpsSend. NpsForm keeps the chosen score and the comment as remembered state.
 * NpsRating keeps its own selection and reports every change back through a callback. RatingButton
 * draws one score tile, styled by whether it is selected. The send button stays disabled until a
 * score is chosen, so onNpsSend is only called with a non-null rating.
 */
package nps.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold

@Composable
fun NpsForm(
    description: String,
    minRatingDescription: String,
    maxRatingDescription: String,
    onNpsSend: (rating: Int, description: String) -> Unit
) {
    // This one limit feeds both the input's maxLength and the counter in its helper text, so
    // changing it here updates both.
    val maxCommentLength = 500
    var commentText by remember { mutableStateOf("") }
    // Null means no score is chosen, and the send button's enabled state depends on it.
    var userRating by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ZalrezoText(
            text = description,
            style = KufarTheme.typography.body
        )

        KufarSpacer(height = 12.dp)

        // Starts with no score preselected. Every change is copied into userRating, including a
        // clear to null, so tapping 3 and then 3 again disables sending.
        NpsRating(null) { rating -> userRating = rating }

        KufarSpacer(height = 8.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ZalrezoText(
                text = minRatingDescription,
                style = KufarTheme.typography.caption,
                color = KufarTheme.colors.text.neutral.secondary
            )
            ZalrezoText(
                text = maxRatingDescription,
                style = KufarTheme.typography.caption,
                color = KufarTheme.colors.text.neutral.secondary,
                textAlign = TextAlign.Center
            )
        }

        KufarHeightSpacer(16.dp)

        ZalrezoText(
            text = stringResource(R.string.listing_nps_body),
            style = KufarTheme.typography.body,
            color = KufarTheme.colors.text.neutral.primary
        )

        // The helper line is filled with the current comment length and the limit, for example 12
        // and 500.
        ZalrezoTextInputSimple(
            value = commentText,
            onValueChange = { text ->
                commentText = text
            },
            placeholder = stringResource(R.string.remap_nps_comment_placeholder),
            helper = stringResource(R.string.remap_nps_comment_characters,
                commentText.length,
                maxCommentLength),
            maxLength = maxCommentLength,
            minLines = 3,
            trailingContent = null
        )

        KufarSpacer(height = 24.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(R.string.remap_nps_send_button),
            enabled = userRating != null,
            onClick = {
                userRating?.let {
                    // The comment can be empty. The rating passed here is the non-null value
                    // captured by let, not a fresh read of the state.
                    onNpsSend(it, commentText)
                }
                      }
        )
    }
}

@Composable
fun NpsRating(
    initialRating: Int? = null,
    onRatingChanged: (Int?) -> Unit
) {
    // Keyed on initialRating, so if a caller passes a different initial value, the local selection
    // resets to it instead of keeping the old choice.
    var rating by remember(initialRating) { mutableStateOf(initialRating) }
    // Local state is updated first so the highlighted tile changes, then the new value, which may
    // be null, is reported to the caller.
    val selectRating: (Int?) -> Unit = { selected ->
        rating = selected
        onRatingChanged(rating)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        for (value in 1..5) {
            RatingButton(
                value = value,
                selected = rating == value,
                // Tapping the already selected rating clears the selection
                onClick = { selectRating(if (rating == value) null else value) }
            )
            // Gaps go only between tiles, so five tiles get four 12 dp spacers and no trailing
            // space.
            if (value != 5) {
                KufarSpacer(width = 12.dp)
            }
        }
    }
}

/**
 * Draws a 56 dp square tile with the number centred. A selected tile has a filled accent
 * background, and an unselected one has only a 1 dp border.
 */
@Composable
fun RatingButton(
    value: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Both branches clip first, so the fill or border and the later clickable indication are all
    // drawn inside the medium shape.
    val backgroundModifier = if (selected) {
        Modifier
            .clip(KufarTheme.shapes.medium.shape)
            .zalrezoBackground(KufarTheme.colors.background.accent.blue.base, KufarTheme.shapes.medium)
    } else {
        Modifier
            .clip(KufarTheme.shapes.medium.shape)
            .border(1.dp, KufarTheme.colors.border.neutral.base, KufarTheme.shapes.medium.shape)
    }
    Box(
        modifier = Modifier
            .then(backgroundModifier)
            .size(56.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        ZalrezoText(
            text = value.toString(),
            style = KufarTheme.typography.title.bold(),
            color = if (selected) {
                KufarTheme.colors.text.inverse.primary
            } else {
                KufarTheme.colors.text.neutral.primary
            }
        )
    }
}
