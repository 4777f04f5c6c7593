/*
 * Defines the closed set of events for the personal-data settings screen. Events that need no
 * argument are data objects, and events that need a value are data classes holding just that
 * value. Several come as Show/Close pairs that toggle one sheet or picker, often with a Select
 * event that carries the chosen value.
 */
package app.personaldata.settings

import android.net.Uri
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType

/**
 * Because the class is sealed, every subclass is declared here, so a `when` over an event can be
 * exhaustive without an else branch. Adding an event makes such a `when` fail to compile until the
 * new event is handled.
 */
sealed class PersonalDataEvent {

    data object Init : PersonalDataEvent()
    data object Refresh : PersonalDataEvent()
    data object RefreshPhone : PersonalDataEvent()
    data class UpdateType(val type: PersonalDataSettingsType) : PersonalDataEvent()

    data object Validate : PersonalDataEvent()
    data object SaveData : PersonalDataEvent()
    data object UpdateMyAdsAfterSettingsChanges : PersonalDataEvent()
    data object EmailVerification : PersonalDataEvent()

    data class PhoneVerification(val phoneEmpty: Boolean) : PersonalDataEvent()
    data class Input(val input: ValidatedField) : PersonalDataEvent()
    data class Finish(val withSave: Boolean) : PersonalDataEvent()
    data object CreateAdvert : PersonalDataEvent()

    data object ShowAvatarActionBottomSheet : PersonalDataEvent()
    data object CloseAvatarActionBottomSheet : PersonalDataEvent()

    data class OpenLink(val link: String) : PersonalDataEvent()

    data class SelectDate(val date: Long) : PersonalDataEvent()
    data object ShowDatePicker : PersonalDataEvent()
    data object CloseDatePicker : PersonalDataEvent()

    data object ShowGenderPickerBottomSheet : PersonalDataEvent()
    data object CloseGenderPickerBottomSheet : PersonalDataEvent()
    /**
     * Gender travels as a plain Int, the same type that PersonalSettingsPrivateData.gender stores.
     */
    data class SelectGender(val gender: Int) : PersonalDataEvent()

    data object ShowSelfEmployedExitBottomSheet : PersonalDataEvent()
    data object CloseSelfEmployedExitBottomSheet : PersonalDataEvent()

    data object CloseSelfEmployedSavedBottomSheet : PersonalDataEvent()

    data object CloseError : PersonalDataEvent()

    data object CloseVatError : PersonalDataEvent()
    data object SelfEmployedAlreadySavedLink : PersonalDataEvent()

    data object ShowPhotoPicker : PersonalDataEvent()
    /**
     * Carries the picked photo as an android.net.Uri reference rather than as image bytes.
     */
    data class SelectNewPhoto(val uri: Uri) : PersonalDataEvent()

    data class ShowingPersonalRecommendationsChanged(val isChecked: Boolean) : PersonalDataEvent()

    data class ShowingTotalSalesCounterChanged(val isChecked: Boolean) : PersonalDataEvent()

    data object DeletePhoto : PersonalDataEvent()

    data class SelfEmployedRentChecked(val checked: Boolean) : PersonalDataEvent()
}
