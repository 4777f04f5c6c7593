package by.zalrezo.settings.ui.personaldata.compose.component

import addresspicker.AddressPicker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import dropdown.KufarDropDownNoBackground
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mediator.SettingsMediator
import selfemployed.AddressType
import selfemployed.SelfEmployedAction
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import selfemployed.SelfEmployedInput
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import streets.StreetItem
import textfield.TextFieldState
import textinput.TextInput
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PersonalDataSelfEmployedAddressBlock(
    selfEmployedData: SelfEmployedData,
    isReadOnly: Boolean,
    handleAction: (SelfEmployedAction) -> Unit,
    mediatorFunc: () -> SettingsMediator?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is local UI state, not part of selfEmployedData. It records which address field's
    // picker is open, and None means no picker is open.
    var addressType: AddressType by remember { mutableStateOf<AddressType>(AddressType.None) }
    val cityTitle = stringResource(R.string.settings_personal_data_self_employed_address_city_hint)
    val streetTitle = stringResource(R.string.settings_personal_data_self_employed_address_street_hint)
    val houseTitle = stringResource(R.string.settings_personal_data_self_employed_address_house_hint)
    // Each picker mode carries the parent value it depends on: a street suggestion is built from
    // the current city, and a house suggestion from the current street.
    val (suggestion, title) = when (addressType) {
        AddressType.None -> null to ""
        AddressType.City -> AddressPicker.Suggestion.City(selfEmployedData.city) to cityTitle
        AddressType.Street -> AddressPicker.Suggestion.Street(
            selfEmployedData.street,
            selfEmployedData.city
        ) to streetTitle
        AddressType.House -> AddressPicker.Suggestion.House(
            selfEmployedData.house,
            selfEmployedData.street
        ) to houseTitle
    }

    // This is called on every recomposition, with the picker's state derived from addressType.
    // When addressType is None, suggestion is null, title is empty and isTextTyped is false.
    // Closing the sheet resets addressType to None, which clears the dropdown icon highlight.
    mediatorFunc()?.addressPicker?.showAddressPicker(
        title = title,
        isTextTyped = addressType != AddressType.None,
        suggestion = suggestion,
        handleSuggestionClick = {
            when (it) {
                is AddressPicker.Suggestion.City ->
                    handleAction(SelfEmployedAction.Input(SelfEmployedInput.Address.City(it.city)))
                is AddressPicker.Suggestion.Street ->
                    handleAction(SelfEmployedAction.Input(SelfEmployedInput.Address.Street(it.street)))
                is AddressPicker.Suggestion.House ->
                    handleAction(SelfEmployedAction.Input(SelfEmployedInput.Address.House(it.house)))
            }
        },
        onBottomSheetClose = { addressType = AddressType.None }
    )

    // Keyed on Unit, so both collectors start once and stay for the life of this block. drop(1)
    // skips the first emission, which is the text already in the field, so only user edits reach
    // handleAction.
    LaunchedEffect(Unit) {
        // Skip the initial value so that only edits are reported.
        snapshotFlow { selfEmployedData.roomState.text.toString() }
            .drop(1)
            .onEach { newRoom -> handleAction(SelfEmployedAction.Input(SelfEmployedInput.Address.Room(newRoom))) }
            .launchIn(this)

        // The house text field is only shown for a manual street, but this collector runs whatever
        // the street type is. Its value goes out as HouseText, not House.
        snapshotFlow { selfEmployedData.houseState.text.toString() }
            .drop(1)
            .onEach { newHouse -> handleAction(SelfEmployedAction.Input(SelfEmployedInput.Address.HouseText(newHouse))) }
            .launchIn(this)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        KufarHeightSpacer(20.dp)
        ZalrezoTextNew(
            text = stringResource(R.string.settings_personal_data_self_employed_address_title),
            style = KufarTheme.typography.headline.bold()
        )
        KufarHeightSpacer(4.dp)
        ZalrezoTextNew(
            text = stringResource(R.string.settings_personal_data_self_employed_address_message),
            style = KufarTheme.typography.body
        )
        KufarHeightSpacer(16.dp)

        KufarDropDownNoBackground(
            text = selfEmployedData.city.name,
            label = stringResource(R.string.settings_personal_data_self_employed_address_city_label),
            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_city_hint),
            onClick = { addressType = AddressType.City },
            showDropdownIcon = addressType == AddressType.City,
            isValid = !isReadOnly
        )

        KufarHeightSpacer(16.dp)

        KufarDropDownNoBackground(
            text = selfEmployedData.street.name,
            label = stringResource(R.string.settings_personal_data_self_employed_address_street_label),
            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_street_hint),
            onClick = { addressType = AddressType.Street },
            showDropdownIcon = addressType == AddressType.Street,
            isValid = !isReadOnly && selfEmployedData.city.name.isNotEmpty()
        )

        KufarHeightSpacer(16.dp)

        Row {
            // A manually entered street has no house list to pick from, so the house becomes free
            // text bound to houseState. Any other street opens the house picker.
            when (selfEmployedData.street) {
                is StreetItem.Manual -> ZalrezoTextInputNewRaw(
                    modifier = Modifier.weight(1f),
                    text = selfEmployedData.houseState,
                    label = stringResource(R.string.settings_personal_data_self_employed_address_house_label),
                    supportingLabel = stringResource(R.string.settings_personal_data_self_employed_address_house_helper),
                    supportingLabelCounter = selfEmployedData.houseCounter,
                    isValid = !isReadOnly && selfEmployedData.street.name.isNotEmpty(),
                    config = TextInput.Config().let { config ->
                        config.copy(
                            keyboardOptions = config.keyboardOptions.copy(imeAction = ImeAction.Done),
                            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_house_input_hint)
                        )
                    },
                    onClear = { keyboardController?.hide() }
                )
                else -> KufarDropDownNoBackground(
                    modifier = Modifier.weight(1f),
                    text = selfEmployedData.house.name,
                    label = stringResource(R.string.settings_personal_data_self_employed_address_house_label),
                    placeholder = stringResource(R.string.settings_personal_data_self_employed_address_house_hint),
                    onClick = { addressType = AddressType.House },
                    showDropdownIcon = addressType == AddressType.House,
                    isValid = !isReadOnly && selfEmployedData.street.name.isNotEmpty()
                )
            }
            KufarWidthSpacer(16.dp)

            ZalrezoTextInputNewRaw(
                modifier = Modifier.weight(1f),
                text = selfEmployedData.roomState,
                label = stringResource(R.string.settings_personal_data_self_employed_address_room_label),
                supportingLabelCounter = selfEmployedData.roomCounter,
                isValid = !isReadOnly && selfEmployedData.street.name.isNotEmpty(),
                config = TextInput.Config().let { config ->
                    config.copy(keyboardOptions = config.keyboardOptions.copy(imeAction = ImeAction.Done))
                },
                onClear = { keyboardController?.hide() }
            )
        }
        KufarHeightSpacer(16.dp)

        ZalrezoTextInputNewRaw(
            text = TextFieldState(selfEmployedData.postalCode),
            label = stringResource(R.string.settings_personal_data_self_employed_address_index_label),
            supportingLabel = stringResource(R.string.settings_personal_data_self_employed_address_index_helper),
            isValid = false,
        )
    }
}
