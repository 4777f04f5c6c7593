/*
 * Renders a card holding a title and a text field for a written review, both filled from
 * FeedbackInputTextData. Null data still draws the card, with empty title and text and no
 * placeholder, length limit or error. Edits are not stored here: each change goes to
 * onInputChanged, and the caller must pass the new text back through data.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import app.feedback2.FeedbackInputTextData
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle

@Composable
fun FeedbackInputTextReview(
    modifier: Modifier = Modifier,
    data: FeedbackInputTextData?,
    onInputChanged: (String) -> Unit
) {
    // animateContentSize on both the card and the field smooths height changes, such as when the
    // error text appears or disappears.
    KufarCardColumn(
        modifier = modifier
            .fillMaxHeight()
            .animateContentSize(),
        shape = KufarTheme.shapes.card,
        borderColor = KufarTheme.colors.border.neutral.base,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        zalrezoText(
            text = data?.title ?: "",
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body.toKufarTextStyle()
        )

        KufarHeightSpacer(6.dp)
        ZalrezoTextInputSimple(
            value = data?.text ?: "",
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxHeight()
                .animateContentSize(),
            errorText = when {
                // The error shows only when data flags a length error, with minLength inserted
                // into the message; otherwise errorText is null.
                data != null && data.isLengthError -> stringResource(R.string.ratings_feedback_input_length_error, data.minLength)
                else -> null
            },
            placeholder = data?.placeholder,
            maxLength = data?.maxLength,
            maxLines = 5,
            onValueChange = onInputChanged,
        )
    }
}
