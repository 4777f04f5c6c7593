/*
 * Renders a parameter's options as a titled radio group, with each button's checked state taken
 * from the item. On a click, it looks up the matching value item in item.parameterValue and passes
 * it to onSelectValue, and it shows an error caption when the item has an error.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pellemex.PelleMexItem
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import taxonomy.ui.compose.RadioButton as RadioButtonState
import taxonomy.ui.compose.RadioButtonsGroup

@Composable
fun RadioButtonsItem(item: PelleMexItem.RadioButtons, onSelectValue: (ParameterValue, ParameterValueItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Each button's id is the option's value, which selectValue later compares against the
        // parameter values. The group reflects item state and keeps no selection of its own.
        val radioButtonItems = item.values.map {
            RadioButtonState(
                id = it.value,
                title = it.title,
                checked = it.isChecked
            )
        }

        RadioButtonsGroup(title = item.label, radioButtonItems, onClick = {
            selectValue(item, onSelectValue, it)
        })
        // A null error and an empty error both hide the caption and its 3dp spacer.
        if (!item.error.isNullOrEmpty()) {
            KufarBackgroundSpacer(height = 3.dp)
            CaptionError(text = item.error, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

// Reports the parameter's value item that matches the chosen radio button, if any.
private fun selectValue(item: PelleMexItem.RadioButtons, onSelectValue: (ParameterValue, ParameterValueItem) -> Unit, it: RadioButtonState) {
    // find returns the first equal value, so with duplicates only the first is reported. If
    // nothing matches, the click is dropped.
    item.parameterValue.values.find { paramValue -> paramValue.value == it.id }?.let { valueItem ->
        onSelectValue(item.parameterValue, valueItem)
    }
}
