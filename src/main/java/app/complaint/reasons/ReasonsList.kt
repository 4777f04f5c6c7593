/*
 * Draws the list of complaint reasons as rows, each with a label and a radio button, separated by
 * dividers. ReasonsList reads the items and the checked reason from ReasonsState and gives each
 * row to ReasonItem. A tap on a row or on its radio button goes back up as
 * ReasonsEffect.OnItemSelect through onAction. The list keeps no state of its own, so a selection
 * only shows once the caller passes in a new state with that reason as checked.
 */
package app.complaint.reasons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemedText
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.complaint.ui.reasons.data.ComplaintReason
import compose.radiobutton.ZalrezoRadioButton as ThemedRadioButton
import compose.widgets.dividers.ZalrezoDivider as ThemedDivider
import complaint.reasons.ReasonsEffect
import complaint.reasons.ReasonsState

/**
 * Only one row is marked at a time, because exactly one value of state.checked is compared against
 * every item; a null checked marks none.
 */
@Composable
internal fun ReasonsList(
    modifier: Modifier = Modifier,
    state: ReasonsState,
    onAction: (ReasonsEffect) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each row is keyed by its title resource id, so no two reasons in state.items may share a
        // title, since LazyColumn needs unique keys.
        items(
            items = state.items,
            key = { it.title }
        ) { item ->
            ReasonItem(
                reason = item,
                onClick = { onAction(ReasonsEffect.OnItemSelect(it)) },
                selected = item == state.checked
            )

            // A divider is drawn after every row, the last one included, inset 16dp on each side.
            ThemedDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(1.dp),
                color = AppTheme.colors.border.neutral.base
            )
        }
    }
}

/**
 * Both the row and its radio button call onClick with the same reason, so either tap gives the
 * same result.
 */
@Composable
private fun ReasonItem(
    reason: ComplaintReason,
    onClick: (ComplaintReason) -> Unit,
    selected: Boolean,
) {
    // The row is capped at 56dp tall, and its content is centred vertically within that height.
    Row(
        modifier = Modifier
            .clickable { onClick.invoke(reason) }
            .heightIn(max = 56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the label take all the width the radio button leaves, which keeps the
        // button at the end of the row.
        ThemedText(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            text = stringResource(reason.title),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.neutral.primary
        )

        ThemedRadioButton(
            selected = selected,
            onClick = { onClick.invoke(reason) }
        )
    }
}
