/*
 * Draws one selectable reason row: a clickable card holding the title and a radio button, then an
 * optional divider, then a comment field that appears only for the selected row that allows free
 * text. The caller owns selection: the row reads isSelected and reports taps through
 * onReasonSelected without changing any selection itself. The typed comment is held in local state
 * and reported on every edit through onReasonCommented.
 */
package deactivation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.radiobutton.ZalrezoRadioButton
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R

@Composable
fun ReasonItemView(
    titleRes: Int,
    commentedText: String,
    isSelected: Boolean,
    showOtherInput: Boolean,
    showDivider: Boolean,
    onReasonSelected: () -> Unit,
    onReasonCommented: (String) -> Unit,
    onDone: () -> Unit
) {
    // Local copy of the comment, seeded once from commentedText
    var reasonText by remember { mutableStateOf(commentedText) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The card click and the radio button's click both call onReasonSelected, so tapping
        // anywhere on the row selects it.
        ZalrezoCard(enabled = true, onClick = onReasonSelected) {
            ZalrezoTextNew(
                text = stringResource(id = titleRes),
                modifier = Modifier.weight(1f)
            )
            // isSelected comes straight from the caller, so the button changes only when the
            // caller recomposes this row with a new value.
            ZalrezoRadioButton(selected = isSelected, onClick = { onReasonSelected() })
        }
        if (showDivider) {
            ZalrezoMaxWidthDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
        // Both conditions must hold. Deselecting hides the field, but reasonText stays remembered
        // in this composable, so the earlier text comes back when the row is selected again.
        if (showOtherInput && isSelected) {
            // Each edit updates the local state before notifying the caller, so the field shows
            // the new text even if the caller ignores the callback.
            ZalrezoTextInputSimple(value = reasonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                    .height(56.dp),
                onValueChange = {
                    reasonText = it
                    onReasonCommented.invoke(it)
                },
                placeholder = stringResource(id = R.string.deactivation_hint_other_reason),
                keyboardActions = KeyboardActions(onDone = { onDone() }))
        }
    }
}
