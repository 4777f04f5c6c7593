/*
 * Shows a scrollable list of child-age options. Each option is a row with an age label and a radio
 * button, followed by a divider. ChildrenSelectWidgetList builds one row for each entry in options
 * and passes the tapped age to its caller's onSelect. Each row keeps its own remembered selection
 * flag, and no selection state is shared between rows.
 */
package by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking3.ChildrenAge
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import compose.radiobutton.ZalrezoRadioButton
import ui.typography.toKufarTextStyle
import app.theme.tokens.ZalrezoTheme

@Composable
fun ChildrenSelectWidgetList(
    options: List<ChildrenAge>,
    onSelect: (ChildrenAge) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
        // No key is passed, so each row's remembered state follows its position in options rather
        // than the age itself.
        items(options) { age ->
            ChildrenSelectWidget(
                age = age,
                onSelect = { onSelect(age) }
            )
        }
    }
}

@Composable
internal fun ChildrenSelectWidget(
    age: ChildrenAge,
    onSelect: (ChildrenAge) -> Unit,
) {

    // The flag starts false whenever the row enters composition, and only a click on the row sets
    // it.
    val isSelected = remember { mutableStateOf(false) }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag is set before onSelect is called, so the radio button shows as
                    // selected on the next recomposition.
                    isSelected.value = true
                    onSelect(age)
                },
            horizontalArrangement = Arrangement.Start
        ) {

            ZalrezoTextNew(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 20.dp)
                    .padding(vertical = 12.dp),
                text = if (age.value == 0) stringResource(R.string.booking_children_age_zero)
                else pluralStringResource(R.plurals.booking_children_age, age.value, age.value),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.textStyle.toKufarTextStyle()
            )

            // Tapping the button itself reports the age through onSelect, but only the row click
            // above changes isSelected.
            ZalrezoRadioButton(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.CenterVertically),
                selected = isSelected.value,
                onClick = { onSelect(age) }
            )
        }
        // A divider under each row, inset by 16dp on both sides.
        KufarMaxWidthDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
    }
}
