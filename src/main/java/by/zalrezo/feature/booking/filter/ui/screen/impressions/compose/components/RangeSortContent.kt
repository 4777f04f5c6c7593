/*
 * A composable that lets the user type a numeric lower and upper bound, pre-filled from the
 * model's existing values, and either pass both raw strings to apply or signal a clear. Two
 * remembered text field states hold the input. A launched effect watches both of them and drives
 * the buttonEnabled flag, which gates the apply button. The strings are handed over unparsed and
 * unvalidated.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineGreenButtonColors as kufarOutlineGreenButtonColors
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import filledicons.Remove
import icons.ZalrezoIcon
import icons.ZalrezoIcons
import textinput.TextInputOptions
import by.zalrezo.resources.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import talverex.model.TalveRexRangeItemModel
import app.theme.tokens.ZalrezoTheme

/**
 * apply receives the field texts exactly as typed, and either may be empty; for example, typing
 * only 100 in the first field yields apply("100", "").
 */
@Composable
fun RangeSortContent(
    data: TalveRexRangeItemModel,
    apply: (from: String, to: String) -> Unit,
    onCleared: () -> Unit,
) {
    // Starts false even when the fields are pre-filled; the effect below corrects it on its first
    // collection, since combine emits once both snapshot flows have produced their initial text.
    var buttonEnabled by remember { mutableStateOf(false) }
    // A null bound starts as an empty field; because the state is remembered, later changes to
    // data do not reset text already in the field.
    val textFromState = rememberTextFieldState(initialText = data.valueFrom?.toString().orEmpty())
    val textToState = rememberTextFieldState(initialText = data.valueTo?.toString().orEmpty())

    // The apply button is enabled as soon as either bound is non-empty
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collection runs once for the composable's lifetime, and combine
        // re-emits the pair whenever either field's text changes.
        combine(
            snapshotFlow { textFromState.text.toString() },
            snapshotFlow { textToState.text.toString() },
        ) { from, to -> from to to }
            .collectLatest { (from, to) ->
                buttonEnabled = from.isNotEmpty() || to.isNotEmpty()
            }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // The two bounds side by side, each with its label and a clear icon once it holds text.
        Row(
            modifier = Modifier.padding(top = 6.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Pairing each state with its label lets one loop build both fields, each weighted 1f
            // so they split the row equally. The remove icon shows only while that field holds
            // text, and tapping it empties just that field, which also re-evaluates buttonEnabled.
            // The number keyboard type only chooses the keyboard offered and does not filter what
            // can be typed.
            listOf(
                textFromState to stringResource(R.string.booking_filter_price_range_from),
                textToState to stringResource(R.string.booking_filter_price_range_to),
            ).forEach { (state, label) ->
                ZalrezoTextInputNewRaw(
                    state = state,
                    modifier = Modifier.weight(1f),
                    label = label,
                    trailingIcon = ZalrezoIcon(ZalrezoIcons.Filled.Remove).takeIf { state.text.isNotEmpty() },
                    onTrailingIconClick = { state.setTextAndPlaceCursorAtEnd("") },
                    options = TextInputOptions.Default(keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)),
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clear delegates entirely to onCleared; this composable does not empty its own fields
            // here.
            ZalrezoButtonNewWithText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.filter_clear),
                size = ButtonSize.Large,
                colors = kufarOutlineGreenButtonColors(
                    backgroundColor = ZalrezoTheme.colors.text.neutral.primary,
                    borderColor = ZalrezoTheme.colors.border.accent.green,
                ),
                onClick = onCleared,
            )
            // Reads the current texts at click time rather than the values last seen by the
            // effect.
            ZalrezoButtonNewWithText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.filter_apply),
                size = ButtonSize.Large,
                enabled = buttonEnabled,
                onClick = {
                    apply(textFromState.text.toString(), textToState.text.toString())
                },
            )
        }
    }
}
