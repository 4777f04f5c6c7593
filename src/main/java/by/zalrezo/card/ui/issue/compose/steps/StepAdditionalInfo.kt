/*
 * Renders the additional-info step of card issuing as a stateless form. StepAdditionalInfo draws
 * the heading, then passes the non-null birth and registration sections to BirthPlace and
 * RegistrationAddress. Every field reads its value, error and enabled flag from the step. Every
 * tap, clear, edit, focus change or checkbox toggle becomes an event passed to sendUiEvent. An
 * edit sends a copy of the field holding the new text, so the screen changes only once the state
 * holder returns an updated step. Town and street each come as a select and a free-text input, and
 * each is gated by its own visible flag.
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSelect
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as Text
import by.zalrezo.resources.R
import events.CheckboxChangeEvent
import events.CountryClickEvent
import events.CountryIdClickEvent
import events.FocusChangeEvent
import events.TextChangeEvent
import events.UiEvent
import icons.IconHolderB
import app.icons.basic.ChevronBoldDown
import icons.BasicIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Renders the additional-info step from the given state and reports every user action through
 * sendUiEvent. Nothing is held locally, so each field shows only what the step currently carries.
 */
@Composable
fun StepAdditionalInfo(
    step: ZalrezoCardIssueScreenUiState.Step.AdditionalInfo,
    sendUiEvent: (UiEvent) -> Unit
) {
    Column {
        // The heading and subtitle come from string resources and do not depend on the step, so
        // they still show when both address sections are null and the step is otherwise empty.
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_title),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.heading.emphasized()
        )
        KufarSpacer(height = 2.dp)
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_subtitle),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.body
        )
        // This 12dp gap is the only space before the first section. When the birth section is
        // absent, the registration title sits directly 12dp below the subtitle.
        KufarSpacer(height = 12.dp)

        // The birth-place section is shown only when the state supplies it. A null address hides
        // the whole block, including its title.
        if (step.birthAddress != null) {
            // Inside the null check the step's property is smart-cast to non-null, which Kotlin
            // allows only for a stable val. Turning it into a var or giving it a custom getter
            // would need a local copy here.
            BirthPlace(step.birthAddress, sendUiEvent)
        }
        // The registration section follows the same rule as the birth-place section, so either
        // section can be absent independently.
        if (step.registrationAddress != null) {
            RegistrationAddress(step.registrationAddress, sendUiEvent)
        }
    }
}


/**
 * Lays out the country select, then an optional town select and/or a free-text town field, each
 * gated by its own visible flag.
 */
@Composable
private fun BirthPlace(
    birthPlace: ZalrezoCardIssueScreenUiState.Step.AdditionalInfo.BirthAddress,
    sendUiEvent: (UiEvent) -> Unit
) {

    Column {
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_placebirth_title),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.label.emphasized()
        )
        KufarSpacer(height = 4.dp)
        // The select opens nothing by itself. onClick sends CountryClickEvent carrying the whole
        // country field, while onClearValue sends CountryIdClickEvent with only its id. A
        // validation error shows as helper text under the select.
        ZalrezoSelect(
            title = stringResource(id = R.string.kufcard_step_additional_info_country),
            value = birthPlace.birthPlaceCountry.value,
            enabled = birthPlace.birthPlaceCountry.enabled,
            leadingIcon = BasicIcons.ChevronBoldDown,
            helperText = birthPlace.birthPlaceCountry.error,
            onClick = { sendUiEvent(CountryClickEvent(birthPlace.birthPlaceCountry)) },
            onClearValue = { sendUiEvent(CountryIdClickEvent(birthPlace.birthPlaceCountry.id)) }
        )
        // This 16dp gap is drawn even when both town fields are hidden. In that case the closing
        // 12dp spacer follows straight after it, leaving 28dp under the country select.
        KufarSpacer(height = 16.dp)
        // The town select and the town text field check separate visible flags. Nothing here stops
        // both, or neither, from appearing, so the state must decide which one is shown.
        if (birthPlace.birthPlaceTown.visible) {
            // The town select reuses CountryClickEvent and CountryIdClickEvent. The field it
            // carries, or that field's id, is the only thing that tells the receiver this was the
            // town select and not the country select.
            ZalrezoSelect(
                title = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = birthPlace.birthPlaceTown.value,
                enabled = birthPlace.birthPlaceTown.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                helperText = birthPlace.birthPlaceTown.error,
                onClick = { sendUiEvent(CountryClickEvent(birthPlace.birthPlaceTown)) },
                onClearValue = { sendUiEvent(CountryIdClickEvent(birthPlace.birthPlaceTown.id)) }
            )
        }

        // The free-text town input caps length with a literal 255 here, separate from the
        // maxLength value in RegistrationAddress, so changing one limit leaves the other as it is.
        if (birthPlace.birthPlaceTownInput.visible) {
            // A focus change reports the field as it stands in this composition, not a copy, with
            // isFocus taken from hasFocus, so the receiver hears both about gaining focus and
            // losing it. Each keystroke sends a copy with only value replaced. Error, enabled and
            // visible keep their current values until the state holder changes them.
            ZalrezoTextInputSimple(
                modifier = Modifier.onFocusChanged { state ->
                    sendUiEvent(FocusChangeEvent(
                        isFocus = state.hasFocus,
                        textField = birthPlace.birthPlaceTownInput
                    ))
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = birthPlace.birthPlaceTownInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = birthPlace.birthPlaceTownInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                errorText = birthPlace.birthPlaceTownInput.error,
                enabled = birthPlace.birthPlaceTownInput.enabled,
                maxLength = 255
            )
        }
        // This closing gap separates the birth section from the registration title that may follow
        // it.
        KufarSpacer(height = 12.dp)
    }
}


/**
 * Builds the registration address as country, then town, then street with an "absent street"
 * checkbox, then a row of house, building and apartment fields.
 */
@Composable
private fun RegistrationAddress(
    registrationAddress: ZalrezoCardIssueScreenUiState.Step.AdditionalInfo.RegistrationAddress,
    sendUiEvent: (UiEvent) -> Unit
) {
    // The length cap for town and street text inputs.
    val maxLength = 255
    // The length cap for each of the house, building and apartment fields. For example, a 21st
    // character is cut by the input filter rather than shown as an error.
    val maxApartmentLength = 20

    Column(modifier = Modifier) {
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_address_registration),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.label.emphasized()
        )
        KufarSpacer(height = 4.dp)
        // The country select is wired the same way as the birth-place one. A tap sends the whole
        // registrationCountry field and a clear sends only its id.
        ZalrezoSelect(
            title = stringResource(id = R.string.kufcard_step_additional_info_country),
            value = registrationAddress.registrationCountry.value,
            enabled = registrationAddress.registrationCountry.enabled,
            leadingIcon = BasicIcons.ChevronBoldDown,
            helperText = registrationAddress.registrationCountry.error,
            onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationCountry)) },
            onClearValue = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationCountry.id)) }
        )
        KufarSpacer(height = 16.dp)
        if (registrationAddress.registrationTown.visible) {
            ZalrezoSelect(
                title = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = registrationAddress.registrationTown.value,
                enabled = registrationAddress.registrationTown.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                helperText = registrationAddress.registrationTown.error,
                onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationTown)) },
                onClearValue = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationTown.id)) }
            )
        }
        if (registrationAddress.registrationTownInput.visible) {
            // Registration town edits and focus changes follow the birth-town pattern but carry
            // registrationTownInput. The 255 limit comes from the shared maxLength value, which
            // the street input below also uses.
            ZalrezoTextInputSimple(
                modifier = Modifier.onFocusChanged { state ->
                    sendUiEvent(FocusChangeEvent(
                        isFocus = state.hasFocus,
                        textField = registrationAddress.registrationTownInput
                    ))
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = registrationAddress.registrationTownInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = registrationAddress.registrationTownInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                errorText = registrationAddress.registrationTownInput.error,
                enabled = registrationAddress.registrationTownInput.enabled,
                maxLength = maxLength
            )
        }

        // As in the birth section, this 16dp gap remains when both town fields are hidden.
        KufarSpacer(height = 16.dp)

        // The street select and street input are gated separately, like town. The "absent street"
        // checkbox below does not hide them itself; only the visible flags in the state do.
        if (registrationAddress.registrationStreet.visible) {
            // The street select also sends CountryClickEvent and CountryIdClickEvent, here
            // carrying the street field or its id.
            ZalrezoSelect(
                title = stringResource(id = R.string.kufcard_step_additional_info_street),
                value = registrationAddress.registrationStreet.value,
                enabled = registrationAddress.registrationStreet.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                helperText = registrationAddress.registrationStreet.error,
                onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationStreet)) },
                onClearValue = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationStreet.id)) }
            )

        }
        if (registrationAddress.registrationStreetInput.visible) {
            // The street input copies the town input's wiring. Edits send a copy of
            // registrationStreetInput with the new value, and focus changes send the field as it
            // currently is.
            ZalrezoTextInputSimple(
                modifier = Modifier.onFocusChanged { state ->
                    sendUiEvent(FocusChangeEvent(
                        isFocus = state.hasFocus,
                        textField = registrationAddress.registrationStreetInput
                    ))
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_street),
                value = registrationAddress.registrationStreetInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = registrationAddress.registrationStreetInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                errorText = registrationAddress.registrationStreetInput.error,
                enabled = registrationAddress.registrationStreetInput.enabled,
                maxLength = maxLength
            )
        }
        // Only 10dp separates the street fields from the checkbox row. When both street fields are
        // hidden, the row sits 26dp (16 + 10) below the town fields.
        KufarSpacer(height = 10.dp)
        // This row is always rendered, even when both street fields are hidden.
        Row {
            // The tick reflects the checked flag from the state. A toggle sends a copy of
            // registrationAbsentStreet with the new checked value, so the box flips only once the
            // state holder stores it.
            Checkbox(
                checked = registrationAddress.registrationAbsentStreet.checked,
                onCheckedChange = { checked ->
                    sendUiEvent(
                        CheckboxChangeEvent(
                            registrationAddress.registrationAbsentStreet.copy(checked = checked)
                        )
                    )
                },
            )
            KufarSpacer(width = 8.dp)
            // The Row keeps its default top alignment, so the caption lines up with the top edge
            // of the checkbox, not its centre.
            Text(
                text = stringResource(id = R.string.kufcard_step_additional_info_absent_street),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.caption
            )

        }
        KufarSpacer(height = 16.dp)
        // Each of the three inputs takes weight 1f, so they split the width equally after the two
        // 16dp gaps. For example, 360dp minus 32dp leaves about 109dp per field.
        Row {
            // Unlike the town and street inputs, the house, building and apartment fields set no
            // focus listener, so only their edits reach sendUiEvent. They also have no visible
            // check and are always rendered.
            ZalrezoTextInputSimple(
                value = registrationAddress.registrationHouse.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = registrationAddress.registrationHouse.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_house),
                errorText = registrationAddress.registrationHouse.error,
                enabled = registrationAddress.registrationHouse.enabled,
                maxLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
            KufarSpacer(width = 16.dp)
            // The building number goes out as its own field copy, so an edit here leaves the house
            // and apartment values untouched.
            ZalrezoTextInputSimple(
                value = registrationAddress.registrationBuildingNumber.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = registrationAddress.registrationBuildingNumber.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_building_number),
                errorText = registrationAddress.registrationBuildingNumber.error,
                enabled = registrationAddress.registrationBuildingNumber.enabled,
                maxLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
            KufarSpacer(width = 16.dp)
            // As the last child of the row, the apartments field has no trailing spacer, so the
            // row ends flush with the column's edge.
            ZalrezoTextInputSimple(
                value = registrationAddress.registrationApartments.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            textField = registrationAddress.registrationApartments.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_building_apartments),
                errorText = registrationAddress.registrationApartments.error,
                enabled = registrationAddress.registrationApartments.enabled,
                maxLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
