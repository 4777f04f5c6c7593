/*
 * Builds a vertical group of selectable rows. RadioButtonsGroup draws an optional title and then
 * one TaxonomyRadioButton per item in buttons. Each row's click closure captures its own item and
 * passes it back through the single onClick callback. Each row shows the item's title, an 8 dp
 * spacer and a radio control whose selected state is read from the item's checked field. Selection
 * therefore lives in the caller's list and changes only when the caller supplies new items.
 */
package taxonomy.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import compose.widgets.dividers.ZalrezoSpacer as AppBackgroundSpacer
import compose.widgets.dividers.ZalrezoDivider as AppDividerWithModifier
import compose.radiobutton.ZalrezoRadioButton
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Renders a titled list of radio rows; clicking a row reports that row's RadioButton, and
 * the checked state comes from each item's isChecked.
 */
@Composable
fun RadioButtonsGroup(
    title: String?,
    buttons: List<RadioButton>,
    onClick: (RadioButton) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so it is applied within the full-width
    // layout rather than in place of it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .then(modifier)) {
        if (title != null) {
            appText(
                title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.textStyle
            )
            // The buttons are listed only together with a title
            buttons.forEach { button ->
                TaxonomyRadioButton(radioButton = button, onClick = { onClick(button) })
            }
        }
    }
}

@Composable
fun TaxonomyRadioButton(
    radioButton: RadioButton,
    onClick: () -> Unit,
    showDivider: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Column {
        // The row and the radio control both call the same onClick, so a tap on either reports one
        // selection. The caller's modifier comes after clickable and the 16 dp padding, so it acts
        // on the padded content and not on the touch area.
        Row(
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .then(modifier),
        ) {
            // The title takes weight 1f, so it fills all width left after the spacer and the radio
            // control, which pushes the control to the row's end.
            appText(
                radioButton.title,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.textStyle
            )
            AppBackgroundSpacer(width = 8.dp)
            ZalrezoRadioButton(selected = radioButton.checked, onClick = { onClick() })
        }
        // RadioButtonsGroup never passes showDivider, so every row in a group, the last one
        // included, gets a divider.
        if (showDivider) {
            AppDividerWithModifier(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppTheme.colors.border.neutral.tertiary
            )
        }
    }

}
