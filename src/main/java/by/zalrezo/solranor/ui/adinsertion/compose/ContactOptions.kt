/*
 * Renders a titled list of contact-option radio buttons from a PelleMexItem.ContactOptions, with a
 * small disclaimer under each checked option and an error caption at the bottom. Which option is
 * checked comes only from the passed model, not from local state, so a tap shows up only once the
 * caller recomposes with updated checked flags. A tap goes through selectContactOption, which
 * finds the matching ParameterValueItem in the item's parameterValue and hands both to
 * onChoosenValue.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as asAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import disclaimer2.ZalrezoDisclaimerSmall as disclaimer
import disclaimer2.zalrezoDisclaimerGreyColors as disclaimerSmallColors
import pellemex.PelleMexItem
import taxonomy.ui.compose.RadioButton as RadioItem
import taxonomy.ui.compose.TaxonomyRadioButton
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ContactOptions(
    contactOptions: PelleMexItem.ContactOptions,
    onChoosenValue: (value: ParameterValue, parameterValueItem: ParameterValueItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        themedText(
            text = contactOptions.title,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.text.neutral.secondary,
            style = AppTheme.typography.title.bold(),
        )

        // Each option emits its radio button and then, if checked, its disclaimer right below it;
        // if several options were checked, each would show its own disclaimer.
        contactOptions.options.forEach { contactOption ->
            TaxonomyRadioButton(
                radioButton = RadioItem(
                    title = contactOption.title,
                    id = contactOption.value,
                    checked = contactOption.checked,
                ),
                onClick = {
                    selectContactOption(contactOption, contactOptions, onChoosenValue)
                },
            )

            if (contactOption.checked) {
                disclaimer(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    icon = null,
                    colors = disclaimerSmallColors(),
                    description = contactOption.disclaimer.asAnnotatedString(),
                )
            }
        }

        // The caption is emitted whatever contactOptions.error holds, so how an absent error looks
        // is decided inside CaptionError.
        CaptionError(
            text = contactOptions.error,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
        )
    }
}

private fun selectContactOption(
    contactOption: PelleMexItem.ContactOptions.ContactOption,
    contactOptions: PelleMexItem.ContactOptions,
    onChoosenValue: (value: ParameterValue, parameterValueItem: ParameterValueItem) -> Unit
) {
    // Matches the tapped option to a backend value by its value field. For example, an option with
    // value "phone" needs an entry whose value is "phone"; if none exists, the function returns
    // and no callback fires.
    val forSale = contactOptions
        .parameterValue
        .values.find { it.value == contactOption.value } ?: return

    // Tapping the option that is already checked does nothing, so the same value is never reported
    // twice in a row.
    if (!contactOption.checked) {
        onChoosenValue.invoke(
            contactOptions.parameterValue,
            forSale
        )
    }
}
