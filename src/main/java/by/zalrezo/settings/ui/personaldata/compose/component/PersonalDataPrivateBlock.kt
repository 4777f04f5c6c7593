/*
 * Draws the private part of the personal data settings: a name input, gender and birth date
 * dropdowns, the sales and recommendations blocks, and a save button. It keeps no state of its
 * own. Values and enabled flags come from the caller, and every user action goes back through
 * handleAction as a PersonalDataEvent. Name edits are pushed out from a snapshot flow rather than
 * from an input callback.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.resources.R
import by.zalrezo.userinfo.backend.entity.Gender
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import widgets.dropdowns.ZalrezoDropDownNoBackground as KufarDropDownNoBackground
import kotlinx.coroutines.flow.distinctUntilChanged
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalSettingsPrivateData
import app.personaldata.settings.ValidatedField
import textinput.TextInputOptions

/**
 * Each Boolean parameter sets the enabled or checked state of one control; the caller is expected
 * to recompute them from the events it receives.
 */
@Composable
internal fun PersonalDataPrivateBlock(
    privateData: PersonalSettingsPrivateData,
    genderEnabled: Boolean,
    dateEnabled: Boolean,
    saveEnabled: Boolean,
    salesChecked: Boolean,
    recommendationsChecked: Boolean,
    handleAction: (PersonalDataEvent) -> Unit
) {
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  // Matches the stored gender number against enum ordinals: for example, a value equal to
  // Gender.FEMALE.ordinal shows the female label. Any value that matches neither ordinal shows the
  // undefined label.
  val genderText =
      when (privateData.gender) {
        Gender.MALE.ordinal -> stringResource(id = R.string.settings_personal_data_gender_male)
        Gender.FEMALE.ordinal -> stringResource(id = R.string.settings_personal_data_gender_female)
        else -> stringResource(id = R.string.settings_personal_data_gender_undefined)
      }
  // Reports every change of the typed name
  LaunchedEffect(Unit) {
    // Keyed on Unit, so collection starts once when the block enters composition and stops when it
    // leaves. snapshotFlow emits the current text when collection starts and again after each
    // change to the name state. distinctUntilChanged skips repeated equal strings, so each new
    // value becomes exactly one Input event.
    snapshotFlow { privateData.name.text.toString() }.distinctUntilChanged().collect {
      handleAction.invoke(PersonalDataEvent.Input(ValidatedField.NameField(it)))
    }
  }
  Column(modifier = Modifier.fillMaxWidth()) {
    val inputConfig = TextInputOptions.Default()
    // The IME action is set to Done, and pressing it hides the keyboard and clears focus instead
    // of moving to the next field.
    ZalrezoTextInputNewRaw(
        state = privateData.name,
        label = stringResource(id = R.string.settings_personal_data_name_hint),
        error = privateData.nameError,
        onKeyboardAction = {
          keyboardController?.hide()
          focusManager.clearFocus()
        },
        options =
            inputConfig.copy(
                keyboardOptions = inputConfig.keyboardOptions.copy(imeAction = ImeAction.Done)))
    KufarBackgroundSpacer(height = 16.dp)
    // The dropdown does not open a list itself. A click only sends an event, and the picker is
    // shown by whoever handles that event.
    KufarDropDownNoBackground(
        currentItem = genderText,
        enabled = genderEnabled,
        label = stringResource(id = R.string.settings_personal_data_gender_hint),
        hint = stringResource(id = R.string.settings_personal_data_helper_will_not_show),
        onExpandClick = { handleAction.invoke(PersonalDataEvent.ShowGenderPickerBottomSheet) })
    KufarBackgroundSpacer(height = 16.dp)
    KufarDropDownNoBackground(
        currentItem = privateData.birthDate.dateFormatted,
        enabled = dateEnabled,
        label = stringResource(id = R.string.settings_personal_data_date_hint),
        hint = stringResource(id = R.string.settings_personal_data_helper_will_not_show),
        placeholder = stringResource(id = R.string.settings_personal_data_date_placeholder),
        onExpandClick = { handleAction.invoke(PersonalDataEvent.ShowDatePicker) })

    PersonalDataSalesCounterBlock(salesChecked, handleAction)

    // The toggle is read while composing, so this block appears only when the flag is on at that
    // time.
    if (FeatureToggles.IS_PERSONAL_RECOMMENDATIONS_ENABLED.isEnabled) {
      PersonalDataPersonalRecommendationsBlock(recommendationsChecked, handleAction)
    }

    KufarHeightSpacer(height = 16.dp)
    ZalrezoButtonNewWithText(
        text = stringResource(id = R.string.save),
        enabled = saveEnabled,
        onClick = { handleAction.invoke(PersonalDataEvent.SaveData) })
  }
}
