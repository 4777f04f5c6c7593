/*
 * Shows four text fields for the self-employed data and, below them, the address block. Each field
 * is bound straight to a TextFieldState from selfEmployedData, so typing changes that state
 * directly. One effect watches all four states and reports each change through handleAction. The
 * enabled flags only lock fields; the shared options set Next as the keyboard action.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mediator.FeatureProvider
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.ValidatedField
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import textinput.TextInputOptions

/**
 * Self-employed tab: surname, name, middle name and taxpayer number, then the registration
 * address. Each edit goes out as an Input event with its field, which the view model validates;
 * the errors come back in selfEmployedData.
 */
@Composable
fun PersonalDataSelfEmployedBlock(
    selfEmployedData: SelfEmployedData,
    isNameEditable: Boolean,
    isAddressEditable: Boolean,
    isSurnameEditable: Boolean,
    isMiddleNameEditable: Boolean,
    handleAction: (PersonalDataEvent) -> Unit,
    mediatorFunc: () -> FeatureProvider?,
) {
    // Keyed on Unit: the collectors start once; drop(1) skips the text already in each field, so
    // only edits are reported.
    LaunchedEffect(Unit) {
        // Each call launches its own collector in the effect's scope and returns at once, so all
        // four run side by side and are cancelled together when the block leaves composition.
        reportEdits(selfEmployedData.surName) { handleAction(PersonalDataEvent.Input(ValidatedField.SurnameField(it))) }
        reportEdits(selfEmployedData.name) { handleAction(PersonalDataEvent.Input(ValidatedField.SelfEmployedNameField(it))) }
        reportEdits(selfEmployedData.middleName) { handleAction(PersonalDataEvent.Input(ValidatedField.MiddleNameField(it))) }
        reportEdits(selfEmployedData.vat) { handleAction(PersonalDataEvent.Input(ValidatedField.VatField(it))) }
    }

    // Default input options with only the keyboard action changed to Next, shared by all four
    // fields so the keyboard moves on to the next input.
    val textOptions = TextInputOptions.Default().let { it.copy(keyboardOptions = it.keyboardOptions.copy(imeAction = ImeAction.Next)) }
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // The error shown under the field is read from selfEmployedData on each recomposition, so
        // it changes only when the caller passes new data.
        ZalrezoTextInputNewRaw(
            state = selfEmployedData.surName,
            label = stringResource(R.string.settings_personal_data_self_employed_surname_label),
            error = selfEmployedData.surNameError,
            enabled = isSurnameEditable,
            options = textOptions,
        )
        KufarHeightSpacer(16.dp)
        ZalrezoTextInputNewRaw(
            state = selfEmployedData.name,
            label = stringResource(R.string.settings_personal_data_self_employed_name_label),
            error = selfEmployedData.nameError,
            enabled = isNameEditable,
            options = textOptions,
        )
        KufarHeightSpacer(16.dp)
        // Middle name has its own editable flag, separate from name and surname.
        ZalrezoTextInputNewRaw(
            state = selfEmployedData.middleName,
            label = stringResource(R.string.settings_personal_data_self_employed_middle_name_label),
            error = selfEmployedData.middleNameError,
            enabled = isMiddleNameEditable,
            options = textOptions,
        )
        // Unlike the earlier spacers, none follows the taxpayer field; the address block comes
        // right after it.
        KufarHeightSpacer(16.dp)
        // The taxpayer number is locked together with the name once the data was saved.
        ZalrezoTextInputNewRaw(
            state = selfEmployedData.vat,
            label = stringResource(R.string.settings_personal_data_self_employed_vat_label),
            error = selfEmployedData.vatError,
            enabled = isNameEditable,
            options = textOptions.copy(keyboardOptions = textOptions.keyboardOptions.copy(keyboardType = KeyboardType.Number)),
        )
        // The block takes a read-only flag, so isAddressEditable is inverted here.
        PersonalDataSelfEmployedAddressBlock(
            selfEmployedData = selfEmployedData,
            isReadOnly = !isAddressEditable,
            handleAction = handleAction,
            mediatorFunc = mediatorFunc,
        )
    }
}

/**
 * An extension on CoroutineScope so that launchIn starts the collector in the caller's scope. For
 * example, if a field starts as "Ivanov", the first emission of "Ivanov" is dropped, and typing
 * "a" reports "Ivanova" once.
 */
private fun kotlinx.coroutines.CoroutineScope.reportEdits(field: TextFieldState, onEdit: (String) -> Unit) {
    // Reads the text inside a snapshot, so a new value is emitted whenever the field's text state
    // changes.
    snapshotFlow { field.text.toString() }
        .drop(1)
        .distinctUntilChanged()
        .onEach(onEdit)
        .launchIn(this)
}
