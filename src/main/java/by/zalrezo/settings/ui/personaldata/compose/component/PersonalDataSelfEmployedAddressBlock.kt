/*
 * Renders the address section of the self-employed personal data form: city, street, house, room
 * and a postal index. City, street and house are chosen in an address picker reached through
 * mediatorFunc, while the free-text house number and the room are typed into TextFieldState
 * objects held by selfEmployedData. Each pick or edit is sent upward as PersonalDataEvent.Input
 * with an AddressField, and the block only re-renders from the selfEmployedData it gets back. The
 * only local state is which picker is open.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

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
import widgets.dropdowns.ZalrezoDropDownNoBackground as KufarDropDownNoBackground
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mediator.FeatureProvider
import app.navigation.MyOrdersNavigator.AddressTarget
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.ValidatedField
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import app.delivery.StreetAddress
import androidx.compose.foundation.text.input.TextFieldState
import textinput.TextInputOptions
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * isReadOnly disables every field. mediatorFunc is called on each recomposition while a picker
 * target is set. If it returns null, or its navigator is null, no picker is shown.
 */
@Composable
fun PersonalDataSelfEmployedAddressBlock(
    selfEmployedData: SelfEmployedData,
    isReadOnly: Boolean,
    handleAction: (PersonalDataEvent) -> Unit,
    mediatorFunc: () -> FeatureProvider?
) {
    // This may be null, so both text inputs hide the keyboard on Done through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is local UI state, not part of selfEmployedData. It records which address field's
    // picker is open, and null means no picker is open.
    var addressType: AddressTarget? by remember { mutableStateOf<AddressTarget?>(null) }
    // The picker titles reuse the same hint strings that the dropdowns show as placeholders.
    val cityTitle = stringResource(R.string.settings_personal_data_self_employed_address_city_hint)
    val streetTitle = stringResource(R.string.settings_personal_data_self_employed_address_street_hint)
    val houseTitle = stringResource(R.string.settings_personal_data_self_employed_address_house_hint)
    // The target stored in addressType only selects a branch, and its payload is ignored. A fresh
    // target is built here from the current data. For example, tapping the street dropdown stores
    // Street() with no arguments, and this becomes Street(selfEmployedData.street,
    // selfEmployedData.city), so the picker gets both the current street and the chosen city. The
    // null branch yields a null suggestion, so no picker is requested.
    val (suggestion, title) = when (addressType) {
        null -> null to ""
        is AddressTarget.City -> AddressTarget.City(selfEmployedData.city) to cityTitle
        is AddressTarget.Street -> AddressTarget.Street(
            selfEmployedData.street,
            selfEmployedData.city
        ) to streetTitle
        is AddressTarget.House -> AddressTarget.House(
            selfEmployedData.house,
            selfEmployedData.street
        ) to houseTitle
    }

    // The picker is shown while a field's target is set, built from the current values.
    // Closing the sheet resets addressType to null, which clears the dropdown highlight.
    if (suggestion != null) mediatorFunc()?.myOrdersNavigator?.showAddressPicker(
        title = title,
        showSearch = true,
        target = suggestion,
        onTargetSelected = {
            when (it) {
                is AddressTarget.City ->
                    handleAction(PersonalDataEvent.Input(ValidatedField.AddressField.CityField(it.city)))
                is AddressTarget.Street ->
                    handleAction(PersonalDataEvent.Input(ValidatedField.AddressField.StreetField(it.street)))
                is AddressTarget.House ->
                    handleAction(PersonalDataEvent.Input(ValidatedField.AddressField.HouseField(it.house)))
            }
        },
        onDismiss = { addressType = null }
    )

    // Keyed on Unit, both collectors start once when the block enters composition and are
    // cancelled when it leaves. snapshotFlow re-reads the text whenever the TextFieldState
    // changes. For example, if the room starts as "12", nothing is sent until the user types
    // "12a", which sends RoomField("12a").
    LaunchedEffect(Unit) {
        // Skip the initial value so that only edits are reported.
        snapshotFlow { selfEmployedData.room.text.toString() }
            .drop(1)
            .onEach { newRoom -> handleAction(PersonalDataEvent.Input(ValidatedField.AddressField.RoomField(newRoom))) }
            .launchIn(this)

        // The typed house number is sent as HouseNumberField, which is a different field from the
        // HouseField sent by the picker.
        snapshotFlow { selfEmployedData.houseInput.text.toString() }
            .drop(1)
            .onEach { newHouse -> handleAction(PersonalDataEvent.Input(ValidatedField.AddressField.HouseNumberField(newHouse))) }
            .launchIn(this)
    }

    // The title and message are followed by city, street, a house/room row and the index, in that
    // order.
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

        // A tap stores a City target, which opens the picker on the next recomposition. expanded
        // stays true until onDismiss clears addressType.
        KufarDropDownNoBackground(
            currentItem = selfEmployedData.city.name,
            label = stringResource(R.string.settings_personal_data_self_employed_address_city_label),
            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_city_hint),
            onExpandClick = { addressType = AddressTarget.City() },
            expanded = addressType is AddressTarget.City,
            enabled = !isReadOnly
        )

        KufarHeightSpacer(16.dp)

        // Street cannot be chosen until a city with a non-empty name is set. An empty city name
        // keeps this dropdown disabled.
        KufarDropDownNoBackground(
            currentItem = selfEmployedData.street.name,
            label = stringResource(R.string.settings_personal_data_self_employed_address_street_label),
            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_street_hint),
            onExpandClick = { addressType = AddressTarget.Street() },
            expanded = addressType is AddressTarget.Street,
            enabled = !isReadOnly && selfEmployedData.city.name.isNotEmpty()
        )

        KufarHeightSpacer(16.dp)

        // Both children take weight 1f, so they split the width evenly around the 16 dp spacer.
        Row {
            // A street of type StreetWithoutHouses has no house list to pick from, so the house
            // number is typed instead. Every other street type uses the house dropdown and its
            // picker. Both variants are enabled only after a street name is set.
            when (selfEmployedData.street) {
                is StreetAddress.StreetWithoutHouses -> ZalrezoTextInputNewRaw(
                    modifier = Modifier.weight(1f),
                    state = selfEmployedData.houseInput,
                    label = stringResource(R.string.settings_personal_data_self_employed_address_house_label),
                    helper = stringResource(R.string.settings_personal_data_self_employed_address_house_helper),
                    error = selfEmployedData.houseInputError,
                    enabled = !isReadOnly && selfEmployedData.street.name.isNotEmpty(),
                    options = TextInputOptions.Default().let { config ->
                        config.copy(
                            keyboardOptions = config.keyboardOptions.copy(imeAction = ImeAction.Done),
                            placeholder = stringResource(R.string.settings_personal_data_self_employed_address_house_input_hint)
                        )
                    },
                    onKeyboardAction = { keyboardController?.hide() }
                )
                else -> KufarDropDownNoBackground(
                    modifier = Modifier.weight(1f),
                    currentItem = selfEmployedData.house.name,
                    label = stringResource(R.string.settings_personal_data_self_employed_address_house_label),
                    placeholder = stringResource(R.string.settings_personal_data_self_employed_address_house_hint),
                    onExpandClick = { addressType = AddressTarget.House(selfEmployedData.house) },
                    expanded = addressType is AddressTarget.House,
                    enabled = !isReadOnly && selfEmployedData.street.name.isNotEmpty()
                )
            }
            KufarWidthSpacer(16.dp)

            // Room depends only on the street being set, not on a house being chosen. Its changes
            // reach handleAction through the collector in LaunchedEffect, not through a callback
            // here.
            ZalrezoTextInputNewRaw(
                modifier = Modifier.weight(1f),
                state = selfEmployedData.room,
                label = stringResource(R.string.settings_personal_data_self_employed_address_room_label),
                error = selfEmployedData.roomError,
                enabled = !isReadOnly && selfEmployedData.street.name.isNotEmpty(),
                options = TextInputOptions.Default().let { config ->
                    config.copy(keyboardOptions = config.keyboardOptions.copy(imeAction = ImeAction.Done))
                },
                onKeyboardAction = { keyboardController?.hide() }
            )
        }
        KufarHeightSpacer(16.dp)

        // A new TextFieldState is built from selfEmployedData.index on each recomposition, and the
        // field is disabled. It therefore only displays the index and never sends an event.
        ZalrezoTextInputNewRaw(
            state = TextFieldState(selfEmployedData.index),
            label = stringResource(R.string.settings_personal_data_self_employed_address_index_label),
            helper = stringResource(R.string.settings_personal_data_self_employed_address_index_helper),
            enabled = false,
        )
    }
}
