/*
 * Pure state-transition helpers for a card-issue screen. Each extension returns an updated copy of
 * the immutable state and leaves the receiver unchanged; navigateToStep is the one exception,
 * since it also writes a file-level cache. Field edits are routed by the field's string id to the
 * matching step or bottom sheet. When the id is unknown or the current step or sheet is of another
 * type, the state comes back unchanged, so callers can forward every field event without checking
 * the screen first.
 */
package by.zalrezo.card.ui.issue.compose

import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.Step
import formfield.CheckboxField
import formfield.InputTextField
import formfield.SelectField
import formfield.Snackbar

/**
 * Snapshot of the personal-data step that lives outside any single state object, so it survives
 * step changes and new state copies. Only navigateToStep writes it, and nothing here ever clears
 * it.
 */
private var cachedStep: Step.InputPersonalData? = null

internal fun ZalrezoCardIssueScreenUiState.withModalBottomSheet(
    modalBottomSheet: ZalrezoCardIssueScreenUiState.ModalBottomSheet,
): ZalrezoCardIssueScreenUiState = copy(modalBottomSheet = modalBottomSheet)


/**
 * Updates one checkbox by id. If the id needs a different step than the current one, the safe cast
 * gives null and the elvis at the end returns the state as it was.
 */
internal fun ZalrezoCardIssueScreenUiState.withCheckboxField(
    checkboxField: CheckboxField,
): ZalrezoCardIssueScreenUiState {
    return when (checkboxField.id) {
        "agreement" -> (step as? Step.InputPersonalData)?.let {
            copy(step = it.copy(isAgreed = checkboxField))
        }

        "sms_agreement" -> (step as? Step.InputPersonalData)?.let {
            copy(step = it.copy(isSmsAgreed = checkboxField))
        }

        "agreement_card" -> (step as? Step.Agreement)?.let {
            copy(step = it.copy(isAgreedCreateCard = checkboxField))
        }

        "absent_street" -> (step as? Step.AdditionalInfo)?.let {
            // If registrationAddress is null, it stays null and the checkbox change is dropped.
            copy(
                step = it.copy(
                    registrationAddress = it.registrationAddress?.copy(
                        registrationAbsentStreet = checkboxField,
                    ),
                ),
            )
        }

        else -> this
    } ?: this
}

/**
 * Works in two stages. The when yields either an updated Step, an updated ModalBottomSheet, or the
 * receiver itself for unknown ids. The let below then puts that value back into the right slot. A
 * null from a failed cast falls through to the elvis. For example, "first_name" while on
 * AdditionalInfo gives null, so the state is returned as it was.
 */
internal fun ZalrezoCardIssueScreenUiState.withInputTextField(
    inputTextField: InputTextField,
): ZalrezoCardIssueScreenUiState {
    return when (inputTextField.id) {
        "first_name" -> (step as? Step.InputPersonalData)?.let {
            it.copy(firstName = inputTextField)
        }

        "last_name" -> (step as? Step.InputPersonalData)?.let {
            it.copy(lastName = inputTextField)
        }

        "phone_number" -> (step as? Step.InputPersonalData)?.let {
            it.copy(phoneNumber = inputTextField)
        }

        "building_number" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                registrationAddress = it.registrationAddress?.copy(
                    registrationBuildingNumber = inputTextField,
                ),
            )
        }

        "registration_town_input" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                registrationAddress = it.registrationAddress?.copy(
                    registrationTownInput = inputTextField,
                ),
            )
        }

        "registration_street_input" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                registrationAddress = it.registrationAddress?.copy(
                    registrationStreetInput = inputTextField,
                ),
            )
        }

        "house" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                registrationAddress = it.registrationAddress?.copy(
                    registrationHouse = inputTextField,
                ),
            )
        }

        "apartments" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                registrationAddress = it.registrationAddress?.copy(
                    registrationApartments = inputTextField,
                ),
            )
        }

        "birthplace_town_input" -> (step as? Step.AdditionalInfo)?.let {
            it.copy(
                birthAddress = it.birthAddress?.copy(
                    birthPlaceTownInput = inputTextField,
                ),
            )
        }

        "address_query" -> (modalBottomSheet as? ModalBottomSheet.SearchAddress)?.copy(
            query = inputTextField,
        )

        else -> this
    }?.let {
        // Here this is still the receiver state, because let does not rebind it. So the else
        // branch, reached for unknown ids, returns the state untouched.
        when (it) {
            is Step -> copy(step = it)
            is ModalBottomSheet -> copy(modalBottomSheet = it)
            else -> this
        }
    } ?: this
}

/**
 * Replaces only the value of the phone field and keeps its other properties, such as enabled, as
 * they are. It has no effect outside the personal-data step.
 */
internal fun ZalrezoCardIssueScreenUiState.withPhoneNumber(
    phone: String,
): ZalrezoCardIssueScreenUiState {
    return (step as? Step.InputPersonalData)?.let {
        copy(
            step = it.copy(phoneNumber = it.phoneNumber.copy(value = phone)),
        )
    } ?: this
}

internal fun ZalrezoCardIssueScreenUiState.withSelectField(
    selectField: SelectField,
): ZalrezoCardIssueScreenUiState {
    return when (selectField.id) {
        "registration_country" -> (step as? Step.AdditionalInfo)?.let {
            copy(
                step = it.copy(
                    registrationAddress = it.registrationAddress?.copy(
                        registrationCountry = selectField,
                    ),
                ),
            )
        }

        "registration_town" -> (step as? Step.AdditionalInfo)?.let {
            copy(
                step = it.copy(
                    registrationAddress = it.registrationAddress?.copy(
                        registrationTown = selectField,
                    ),
                ),
            )
        }

        "registration_street" -> (step as? Step.AdditionalInfo)?.let {
            copy(
                step = it.copy(
                    registrationAddress = it.registrationAddress?.copy(
                        registrationStreet = selectField,
                    ),
                ),
            )
        }

        "birthplace_country" -> (step as? Step.AdditionalInfo)?.let {
            copy(
                step = it.copy(
                    birthAddress = it.birthAddress?.copy(
                        birthPlaceCountry = selectField,
                    ),
                ),
            )
        }

        "birthplace_town" -> (step as? Step.AdditionalInfo)?.let {
            copy(
                step = it.copy(
                    birthAddress = it.birthAddress?.copy(
                        birthPlaceTown = selectField,
                    ),
                ),
            )
        }

        else -> this
    } ?: this
}

/**
 * Switches to the given step and clears any snackbar.
 */
internal fun ZalrezoCardIssueScreenUiState.navigateToStep(step: Step): ZalrezoCardIssueScreenUiState {
    if (this.step is Step.InputPersonalData) {
        // Taken before the target is chosen, with withFieldsProgress(false). This way a restored
        // form comes back with its inputs enabled and no spinner on the continue button, even if
        // the user left while a request was in progress.
        cachedStep = withFieldsProgress(false).step as? Step.InputPersonalData
    }
    // When the target is InputPersonalData, a cached snapshot wins over the step passed in, so the
    // argument's field contents are ignored once a cache exists. Navigating from personal data to
    // personal data therefore yields the snapshot just taken.
    return copy(
        step = if (step !is Step.InputPersonalData) {
            step
        } else {
            // Restore the previously entered personal data, if any
            cachedStep ?: step
        },
        snackbar = null,
    )
}

/**
 * Timer updates apply only while the Agreement step is shown; on any other step they are
 * discarded.
 */
internal fun ZalrezoCardIssueScreenUiState.withCountdownSeconds(
    seconds: Long,
): ZalrezoCardIssueScreenUiState {
    return (step as? Step.Agreement)?.let {
        copy(step = it.copy(timerInSeconds = seconds))
    } ?: this
}

/**
 * Replaces whatever sheet is showing with None.
 */
internal fun ZalrezoCardIssueScreenUiState.showDefaultSheet(): ZalrezoCardIssueScreenUiState {
    return copy(modalBottomSheet = ModalBottomSheet.None)
}

/**
 * Clears only the snackbar. The step, sheet, progress and error are left as they are.
 */
internal fun ZalrezoCardIssueScreenUiState.resetState(): ZalrezoCardIssueScreenUiState {
    return copy(
        snackbar = null,
    )
}

/**
 * Gives back the select field stored by openSearchAddress. It is null when any other sheet is
 * showing.
 */
internal fun ZalrezoCardIssueScreenUiState.getAddressSelectField(): SelectField? {
    return (modalBottomSheet as? ModalBottomSheet.SearchAddress)?.selectField
}

/**
 * Options that arrive after the search sheet has been replaced by another sheet are dropped, not
 * applied.
 */
internal fun ZalrezoCardIssueScreenUiState.withAddressOptions(
    addressOptions: List<ModalBottomSheet.SearchAddress.AddressOption>,
): ZalrezoCardIssueScreenUiState {
    return (modalBottomSheet as? ModalBottomSheet.SearchAddress)
        ?.copy(addressOptions = addressOptions)?.let { copy(modalBottomSheet = it) }
        ?: this
}

/**
 * On Agreement, for example, showProgress=true with disableButton=false disables the checkbox and
 * shows the create-card button as enabled and in progress. With disableButton=true, the same call
 * gives progress=false and enabled=false, so the button is greyed out with no spinner. On
 * AdditionalInfo, disableButton is ignored.
 */
internal fun ZalrezoCardIssueScreenUiState.withProgress(
    showProgress: Boolean,
    disableButton: Boolean,
): ZalrezoCardIssueScreenUiState {
    return when (step) {
        is Step.Agreement -> copy(
            step = step.copy(
                isAgreedCreateCard = step.isAgreedCreateCard.copy(enabled = !showProgress),
                createCard = step.createCard.copy(
                    progress = showProgress && !disableButton,
                    enabled = !disableButton,
                ),
            ),
        )

        is Step.AdditionalInfo -> copy(
            step = step.copy(continueButton = step.continueButton.copy(progress = showProgress)),
        )

        else -> this
    }
}

/**
 * Also clears the screen-level progress flag, so a loading indicator does not stay up behind the
 * error.
 */
internal fun ZalrezoCardIssueScreenUiState.withError(
    error: Throwable,
): ZalrezoCardIssueScreenUiState {
    return copy(progress = false, error = error)
}

/**
 * Each show helper replaces the current sheet with a new instance. ProgressCreatingCard is used
 * without a constructor call, unlike the others.
 */
internal fun ZalrezoCardIssueScreenUiState.showIssueCardFailedPhoneContacts(): ZalrezoCardIssueScreenUiState {
    return copy(modalBottomSheet = ModalBottomSheet.IssueCardFailedPhoneContacts())
}

internal fun ZalrezoCardIssueScreenUiState.showProgressCreatingCard(): ZalrezoCardIssueScreenUiState {
    return copy(modalBottomSheet = ModalBottomSheet.ProgressCreatingCard)
}

internal fun ZalrezoCardIssueScreenUiState.showProgressCreatingCardSuccess(): ZalrezoCardIssueScreenUiState {
    return copy(modalBottomSheet = ModalBottomSheet.ProgressCreatingCardSuccess())
}

internal fun ZalrezoCardIssueScreenUiState.showMsiFailed(): ZalrezoCardIssueScreenUiState {
    return copy(modalBottomSheet = ModalBottomSheet.MsiFailed())
}

/**
 * Starting to load clears any earlier error. Stopping keeps the current error, so a withError
 * followed by withLoading(false) still shows it.
 */
internal fun ZalrezoCardIssueScreenUiState.withLoading(show: Boolean): ZalrezoCardIssueScreenUiState {
    return copy(progress = show, error = if (show) null else error)
}

/**
 * While showProgress is true, every personal-data input is disabled and the continue button shows
 * progress; false reverses both. It has no effect on other steps.
 */
internal fun ZalrezoCardIssueScreenUiState.withFieldsProgress(
    showProgress: Boolean,
): ZalrezoCardIssueScreenUiState {
    return (step as? Step.InputPersonalData)?.let {
        copy(
            step = it.copy(
                lastName = it.lastName.copy(enabled = !showProgress),
                firstName = it.firstName.copy(enabled = !showProgress),
                phoneNumber = it.phoneNumber.copy(enabled = !showProgress),
                isAgreed = it.isAgreed.copy(enabled = !showProgress),
                isSmsAgreed = it.isSmsAgreed.copy(enabled = !showProgress),
                continueButton = it.continueButton.copy(progress = showProgress),
            ),
        )
    } ?: this
}

/**
 * Builds a fresh SearchAddress, so the query and address options of any earlier search sheet are
 * not carried over. The selectField passed here is what getAddressSelectField later returns.
 */
internal fun ZalrezoCardIssueScreenUiState.openSearchAddress(
    type: ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.Type,
    title: String,
    selectField: SelectField,
): ZalrezoCardIssueScreenUiState {
    return copy(
        modalBottomSheet = ModalBottomSheet.SearchAddress(
            type = type,
            title = title,
            selectField = selectField,
        ),
    )
}

/**
 * Replaces any current snackbar. The action may be null, giving a message with no action.
 */
internal fun ZalrezoCardIssueScreenUiState.withMessageAction(
    message: String,
    action: (() -> Unit)?,
): ZalrezoCardIssueScreenUiState {
    return copy(snackbar = Snackbar(message, action))
}
