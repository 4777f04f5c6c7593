/*
 * Holds the immutable state of a multi-step card issue screen: the current step, an optional
 * bottom sheet, a snackbar, a progress flag, an error and a retry button. Each step is a sealed
 * subtype that carries the form fields it shows. The fields get default ids and enabled flags, so
 * a fresh step can be built with no arguments. Bottom sheets form a second sealed hierarchy, and
 * each one fixes whether it can be dismissed. Because every type here is a data class or object, a
 * new state comes from copy with changed fields rather than from mutation.
 */
package by.zalrezo.card.ui.issue.compose

import by.zalrezo.card.data.AddressValue
import formfield.ButtonField
import formfield.CheckboxField
import formfield.InputTextField
import formfield.SelectField
import formfield.Snackbar as Snackbar2

/**
 * Only step is required; by default there is no sheet, no snackbar, no progress and no error.
 */
data class ZalrezoCardIssueScreenUiState(
  val step: Step,
  val modalBottomSheet: ModalBottomSheet = ModalBottomSheet.None,
  val snackbar: Snackbar2? = null,
  val progress: Boolean = false,
  val error: Throwable? = null,
  val retry: ButtonField = ButtonField(
    id = "retry"
  )
) {

  /**
   * Each subtype passes its own currentStep. InputPersonalData, AuthorizeMsi and AdditionalInfo
   * all report 1, Agreement reports 2 and CreateCard reports 4, so several steps share one number
   * and no subtype here uses 3.
   */
  sealed class Step(val currentStep: Int) {

    /**
     * The general agreement checkbox starts checked, while the SMS agreement starts unchecked.
     */
    data class InputPersonalData(
      val lastName: InputTextField = InputTextField(
        id = "last_name"
      ),
      val firstName: InputTextField = InputTextField(
        id = "first_name"
      ),
      val phoneNumber: InputTextField = InputTextField(
        id = "phone_number"
      ),
      val isAgreed: CheckboxField = CheckboxField(
        id = "agreement",
        checked = true
      ),
      val isSmsAgreed: CheckboxField = CheckboxField(
        id = "sms_agreement",
        checked = false
      ),
      val continueButton: ButtonField = ButtonField(
        id = "continue"
      )
    ) : Step(1)

    data class AuthorizeMsi(
      val continueMsiButton: ButtonField = ButtonField(
        id = "continue_msi"
      )
    ) : Step(1)

    /**
     * Both address groups default to null, so a default AdditionalInfo holds only its continue
     * button.
     */
    data class AdditionalInfo(
      val birthAddress: BirthAddress? = null,
      val registrationAddress: RegistrationAddress? = null,
      val continueButton: ButtonField = ButtonField(
        id = "continue_additional_info"
      )
    ) : Step(1) {

      /**
       * The town select starts disabled while the country select is enabled; the free-text town
       * input sets no enabled flag.
       */
      data class BirthAddress(
        val birthPlaceCountry: SelectField = SelectField(
          id = "birthplace_country"
        ),
        val birthPlaceTown: SelectField = SelectField(
          id = "birthplace_town",
          enabled = false
        ),
        val birthPlaceTownInput: InputTextField = InputTextField(
          id = "birthplace_town_input"
        )
      )

      /**
       * Every select, checkbox and house field after the country select starts disabled; the two
       * free-text inputs set no enabled flag.
       */
      data class RegistrationAddress(
        val registrationCountry: SelectField = SelectField(
          id = "registration_country"
        ),
        val registrationTown: SelectField = SelectField(
          id = "registration_town",
          enabled = false
        ),
        val registrationStreet: SelectField = SelectField(
          id = "registration_street",
          enabled = false
        ),
        val registrationAbsentStreet: CheckboxField = CheckboxField(
          id = "absent_street",
          enabled = false
        ),
        val registrationHouse: InputTextField = InputTextField(
          id = "house",
          enabled = false
        ),
        val registrationBuildingNumber: InputTextField = InputTextField(
          id = "building_number",
          enabled = false
        ),
        val registrationApartments: InputTextField = InputTextField(
          id = "apartments",
          enabled = false
        ),
        val registrationTownInput: InputTextField = InputTextField(
          id = "registration_town_input"
        ),
        val registrationStreetInput: InputTextField = InputTextField(
          id = "registration_street_input"
        )
      )
    }

    /**
     * The timer defaults to 30 seconds, and the card agreement checkbox takes no checked value
     * here.
     */
    data class Agreement(
      val isAgreedCreateCard: CheckboxField = CheckboxField(
        id = "agreement_card"
      ),
      val createCard: ButtonField = ButtonField(
        id = "create_card"
      ),
      val timerInSeconds: Long = 30
    ) : Step(2)

    /**
     * Has no fields and carries only step number 4.
     */
    data object CreateCard : Step(4)
  }

  /**
   * Only LeaveScreen, ProgressCreatingCardSuccess and SearchAddress pass true; every other sheet,
   * None included, passes false.
   */
  sealed class ModalBottomSheet(val isClosable: Boolean) {

    data class IssueCardFailed(
      val startCardIssueAgain: ButtonField = ButtonField(
        id = "start_issue_again"
      )
    ) : ModalBottomSheet(false)

    /**
     * Reuses the id "leave_screen" from LeaveScreen, just as IssueCardFailed and MsiFailed share
     * "start_issue_again".
     */
    data class IssueCardFailedPhoneContacts(
      val leaveScreen: ButtonField = ButtonField(
        id = "leave_screen"
      )
    ) : ModalBottomSheet(false)

    data class LeaveScreen(
      val leaveScreen: ButtonField = ButtonField(
        id = "leave_screen"
      ),
      val cancelLeaveScreen: ButtonField = ButtonField(
        id = "cancel_leave_screen"
      )
    ) : ModalBottomSheet(true)

    data class MsiFailed(
      val startCardIssueAgain: ButtonField = ButtonField(
        id = "start_issue_again"
      )
    ) : ModalBottomSheet(false)

    data object None : ModalBottomSheet(false)

    data object ProgressCreatingCard : ModalBottomSheet(false)

    data class ProgressCreatingCardSuccess(
      val navigateToZalrezoCardScreen: ButtonField = ButtonField(
        id = "navigate_to_zalrezo_card_screen"
      )
    ) : ModalBottomSheet(true)

    /**
     * type and selectField have no defaults and must be given; the title defaults to empty and the
     * options to an empty list.
     */
    data class SearchAddress(
      val type: Type,
      val title: String = "",
      val selectField: SelectField,
      val query: InputTextField = InputTextField(
        id = "address_query"
      ),
      val addressOptions: List<AddressOption> = emptyList()
    ) : ModalBottomSheet(true) {

      /**
       * value is nullable, so an option may carry no AddressValue.
       */
      data class AddressOption(
        val id: String,
        val title: String,
        val checked: Boolean,
        val value: AddressValue?
      )

      enum class Type {
        COUNTRY,
        TOWN,
        STREET
      }
    }
  }

  companion object {
    /**
     * Starts from a default InputPersonalData step, with every other property at its default.
     */
    val Empty = ZalrezoCardIssueScreenUiState(Step.InputPersonalData())
  }
}
