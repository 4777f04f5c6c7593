/*
 * Shows the total-sales setting block: a divider, a title, a description and a labelled switch.
 * The switch is drawn from the caller's isChecked. On toggle it reports the new value as
 * ShowingTotalSalesCounterChanged through handleAction, so what it shows changes only when the
 * caller passes an updated isChecked.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSwitch
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoMaxWidthDivider

import app.personaldata.settings.PersonalDataEvent
import app.theme.tokens.ZalrezoTheme
import ui.typography.toTitleStyle

@Composable
internal fun PersonalDataSalesCounterBlock(
    isChecked: Boolean,
    handleAction: (PersonalDataEvent) -> Unit
) {
    // The outer column passes 16 dp to ignoreParentsPadding and holds the divider directly, while
    // the inner column adds the same 16 dp of horizontal padding back, so only the text and the
    // switch get that inset.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .ignoreParentsPadding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        ZalrezoMaxWidthDivider(height = 16.dp, color = ZalrezoTheme.colors.background.neutral.secondary)
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            zalrezoText(
                text = stringResource(id = R.string.myads_total_sales_dialog_title),
                style = ZalrezoTheme.typography.headline.toTitleStyle()
            )
            zalrezoText(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(id = R.string.settings_personal_data_total_sales_block_description),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.body
            )
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the label whatever width the switch leaves, which keeps the
                // switch at the end of the row.
                zalrezoText(
                    modifier = Modifier.weight(1F),
                    text = stringResource(id = R.string.settings_personal_data_total_sales_block_switcher_description),
                    style = ZalrezoTheme.typography.subtitle
                )
                // it is the switch's new checked value, passed on unchanged; this block keeps no
                // state of its own.
                ZalrezoSwitch(
                    checked = isChecked, onCheckedChange = {
                        handleAction(PersonalDataEvent.ShowingTotalSalesCounterChanged(it))
                    }
                )
            }
        }
    }
}
