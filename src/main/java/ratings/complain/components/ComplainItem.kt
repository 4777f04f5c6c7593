/*
 * Draws one complaint reason as a tappable row with a radio button, plus a multi-line text field
 * below it when that reason is selected and has review settings. The composable keeps no state of
 * its own: selection and the typed text are read from data, and every user action is sent back
 * through onSelect or onReviewChanged. The caller must therefore supply updated data for anything
 * on screen to change.
 */
package ratings.complain.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import app.theme.tokens.ZalrezoTheme
import complaint.ComplainReasonData as ComplainReason
import compose.radiobutton.ZalrezoRadioButton

@Composable
fun ComplainItem(
    data: ComplainReason,
    onSelect: (ComplainReason) -> Unit,
    onReviewChanged: (ComplainReason, String) -> Unit,
) {
    Column {
        // The whole row is clickable, so tapping the title selects the reason just as tapping the
        // radio button does; both paths call onSelect with the same data.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(
                    onClick = { selectData(onSelect, data) }
                )
                .padding(16.dp)
        ) {
            ZalrezoText(
                data.title,
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.textStyle,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
            )
            // The selected dot follows data.isSelected only, so a tap shows no change until the
            // parent passes in data with the new selection.
            ZalrezoRadioButton(
                selected = data.isSelected,
                onClick = { selectDataWithFlag(onSelect, data, it) }
            )
        }
        // Both conditions must hold: an unselected reason, or one whose textReviewData is null,
        // shows no input field.
        if (data.isSelected && data.textReviewData != null) {
            // The field shows data.textReview, so each keystroke must round-trip through
            // onReviewChanged into new data, or the typed text will not appear.
            ZalrezoTextInputSimple(
                data.textReview,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                placeholder = data.textReviewData?.placeholder,
                helper = data.textReviewData?.hint,
                maxLength = data.textReviewData?.maxLength,
                singleLine = false,
                maxLines = 5,
                onValueChange = { reviewChanged(onReviewChanged, data, it) }
            )
        }
    }
}

private fun reviewChanged(
    onReviewChanged: (ComplainReason, String) -> Unit,
    data: ComplainReason,
    it: String
) = onReviewChanged(data, it)

private fun selectDataWithFlag(
    onSelect: (ComplainReason) -> Unit,
    data: ComplainReason,
    it: Boolean
) = onSelect(data)

private fun selectData(
    onSelect: (ComplainReason) -> Unit,
    data: ComplainReason,
) = onSelect(data)
