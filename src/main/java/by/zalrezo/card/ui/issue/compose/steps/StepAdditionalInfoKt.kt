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
import by.zalrezo.compose.ui.theme.widgets.ZalrezoInputText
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
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_title),
            color = KufarTheme.colors.content.primary,
            style = KufarTheme.typography.kubicHeading.emphasized()
        )
        KufarSpacer(height = 2.dp)
        Text(
            text = stringResource(id = R.string.kufcard_step_additional_info_subtitle),
            color = KufarTheme.colors.content.secondary,
            style = KufarTheme.typography.body
        )
        KufarSpacer(height = 12.dp)

        // The birth-place section is shown only when the state supplies it. A null address hides
        // the whole block, including its title.
        if (step.birthAddress != null) {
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
            color = KufarTheme.colors.content.primary,
            style = KufarTheme.typography.button.emphasized()
        )
        KufarSpacer(height = 4.dp)
        ZalrezoSelect(
            label = stringResource(id = R.string.kufcard_step_additional_info_country),
            value = birthPlace.birthPlaceCountry.value,
            isEnabled = birthPlace.birthPlaceCountry.enabled,
            leadingIcon = BasicIcons.ChevronBoldDown,
            stringError = birthPlace.birthPlaceCountry.error,
            onClick = { sendUiEvent(CountryClickEvent(birthPlace.birthPlaceCountry)) },
            onClickLeadingIcon = { sendUiEvent(CountryIdClickEvent(birthPlace.birthPlaceCountry.id)) }
        )
        KufarSpacer(height = 16.dp)
        // The town select and the town text field check separate visible flags. Nothing here stops
        // both, or neither, from appearing, so the state must decide which one is shown.
        if (birthPlace.birthPlaceTown.visible) {
            ZalrezoSelect(
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = birthPlace.birthPlaceTown.value,
                isEnabled = birthPlace.birthPlaceTown.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                stringError = birthPlace.birthPlaceTown.error,
                onClick = { sendUiEvent(CountryClickEvent(birthPlace.birthPlaceTown)) },
                onClickLeadingIcon = { sendUiEvent(CountryIdClickEvent(birthPlace.birthPlaceTown.id)) }
            )
        }

        if (birthPlace.birthPlaceTownInput.visible) {
            ZalrezoInputText(
                modifier = Modifier.onFocusChanged { state ->
                    FocusChangeEvent(
                        hasFocus = state.hasFocus,
                        field = birthPlace.birthPlaceTownInput
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = birthPlace.birthPlaceTownInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = birthPlace.birthPlaceTownInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                stringError = birthPlace.birthPlaceTownInput.error,
                isEnabled = birthPlace.birthPlaceTownInput.enabled,
                inputFilterLength = 255
            )
        }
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
            color = KufarTheme.colors.content.primary,
            style = KufarTheme.typography.button.emphasized()
        )
        KufarSpacer(height = 4.dp)
        ZalrezoSelect(
            label = stringResource(id = R.string.kufcard_step_additional_info_country),
            value = registrationAddress.registrationCountry.value,
            isEnabled = registrationAddress.registrationCountry.enabled,
            leadingIcon = BasicIcons.ChevronBoldDown,
            stringError = registrationAddress.registrationCountry.error,
            onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationCountry)) },
            onClickLeadingIcon = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationCountry.id)) }
        )
        KufarSpacer(height = 16.dp)
        if (registrationAddress.registrationTown.visible) {
            ZalrezoSelect(
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = registrationAddress.registrationTown.value,
                isEnabled = registrationAddress.registrationTown.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                stringError = registrationAddress.registrationTown.error,
                onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationTown)) },
                onClickLeadingIcon = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationTown.id)) }
            )
        }
        if (registrationAddress.registrationTownInput.visible) {
            ZalrezoInputText(
                modifier = Modifier.onFocusChanged { state ->
                    FocusChangeEvent(
                        hasFocus = state.hasFocus,
                        field = registrationAddress.registrationTownInput
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_town),
                value = registrationAddress.registrationTownInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = registrationAddress.registrationTownInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                stringError = registrationAddress.registrationTownInput.error,
                isEnabled = registrationAddress.registrationTownInput.enabled,
                inputFilterLength = maxLength
            )
        }

        KufarSpacer(height = 16.dp)

        // The street select and street input are gated separately, like town. The "absent street"
        // checkbox below does not hide them itself; only the visible flags in the state do.
        if (registrationAddress.registrationStreet.visible) {
            ZalrezoSelect(
                label = stringResource(id = R.string.kufcard_step_additional_info_street),
                value = registrationAddress.registrationStreet.value,
                isEnabled = registrationAddress.registrationStreet.enabled,
                leadingIcon = BasicIcons.ChevronBoldDown,
                stringError = registrationAddress.registrationStreet.error,
                onClick = { sendUiEvent(CountryClickEvent(registrationAddress.registrationStreet)) },
                onClickLeadingIcon = { sendUiEvent(CountryIdClickEvent(registrationAddress.registrationStreet.id)) }
            )

        }
        if (registrationAddress.registrationStreetInput.visible) {
            ZalrezoInputText(
                modifier = Modifier.onFocusChanged { state ->
                    FocusChangeEvent(
                        hasFocus = state.hasFocus,
                        field = registrationAddress.registrationStreetInput
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_street),
                value = registrationAddress.registrationStreetInput.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = registrationAddress.registrationStreetInput.copy(
                                value = newText,
                            )
                        )
                    )
                },
                stringError = registrationAddress.registrationStreetInput.error,
                isEnabled = registrationAddress.registrationStreetInput.enabled,
                inputFilterLength = maxLength
            )
        }
        KufarSpacer(height = 10.dp)
        // This row is always rendered, even when both street fields are hidden.
        Row {
            Checkbox(
                checked = registrationAddress.registrationAbsentStreet.value,
                onCheckedChange = { checked ->
                    sendUiEvent(
                        CheckboxChangeEvent(
                            registrationAddress.registrationAbsentStreet.copy(value = checked)
                        )
                    )
                },
            )
            KufarSpacer(width = 8.dp)
            Text(
                text = stringResource(id = R.string.kufcard_step_additional_info_absent_street),
                color = KufarTheme.colors.content.primary,
                style = KufarTheme.typography.caption
            )

        }
        KufarSpacer(height = 16.dp)
        // Each of the three inputs takes weight 1f, so they split the width equally after the two
        // 16dp gaps. For example, 360dp minus 32dp leaves about 109dp per field.
        Row {
            ZalrezoInputText(
                value = registrationAddress.registrationHouse.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = registrationAddress.registrationHouse.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_house),
                stringError = registrationAddress.registrationHouse.error,
                isEnabled = registrationAddress.registrationHouse.enabled,
                inputFilterLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
            KufarSpacer(width = 16.dp)
            ZalrezoInputText(
                value = registrationAddress.registrationBuildingNumber.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = registrationAddress.registrationBuildingNumber.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_building_number),
                stringError = registrationAddress.registrationBuildingNumber.error,
                isEnabled = registrationAddress.registrationBuildingNumber.enabled,
                inputFilterLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
            KufarSpacer(width = 16.dp)
            ZalrezoInputText(
                value = registrationAddress.registrationBuildingApartments.value,
                onValueChange = { newText ->
                    sendUiEvent(
                        TextChangeEvent(
                            newField = registrationAddress.registrationBuildingApartments.copy(
                                value = newText,
                            )
                        )
                    )
                },
                label = stringResource(id = R.string.kufcard_step_additional_info_building_apartments),
                stringError = registrationAddress.registrationBuildingApartments.error,
                isEnabled = registrationAddress.registrationBuildingApartments.enabled,
                inputFilterLength = maxApartmentLength,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
