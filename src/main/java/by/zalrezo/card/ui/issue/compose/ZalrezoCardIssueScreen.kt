/*
 * Renders a multi-step card issue flow from one ZalrezoCardIssueScreenUiState and reports every
 * user action upward through sendUiEvent as a UiEvent, without modifying that state itself. The
 * entry composable picks a full-screen progress view, an error view or the content. The content
 * wraps a scrollable step column and a bottom-aligned action button inside a modal bottom sheet
 * and a Scaffold. Which sheet, step, button and snackbar appear is chosen by the variant types of
 * uiState.modalBottomSheet and uiState.step. Two LaunchedEffects keep the sheet's visibility and
 * the snackbar host in line with the current state.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.card.ui.issue.compose.steps.StepAdditionalInfo
import by.zalrezo.card.ui.issue.compose.steps.StepAgreement
import by.zalrezo.card.ui.issue.compose.steps.StepAuthorizeMsi
import by.zalrezo.card.ui.issue.compose.steps.StepCreatingCard
import by.zalrezo.card.ui.issue.compose.steps.StepInputData
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSnackBarActionHost
import by.zalrezo.resources.R
import header.KufarCardHeader
import kotlinx.coroutines.launch
import designsystem.widgets.loader.ZalrezoProgressScreen
import events.BackPressed
import events.ButtonClickEvent
import events.CloseSnackbar
import events.ModalBottomSheetClosed
import events.UiEvent
import events.UrlClickEvent

@Composable
fun ZalrezoCardIssueScreen(uiState: ZalrezoCardIssueScreenUiState, sendUiEvent: (UiEvent) -> Unit) {
    // Progress is checked first, so while it is true an error in the same state is not shown, and
    // return stops the rest of the tree from being composed.
    if (uiState.progress) {
        ZalrezoProgressScreen()
        return
    }

    uiState.error?.let {
        // Retry echoes uiState.retry back as a ButtonClickEvent, so the event handler decides what
        // restarting means.
        ZalrezoErrorScreen(exception = it,
            onRetryClick = { sendUiEvent(ButtonClickEvent(uiState.retry)) })

        return
    }

    ZalrezoCardIssueContent(uiState, sendUiEvent)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ZalrezoCardIssueContent(uiState: ZalrezoCardIssueScreenUiState, sendUiEvent: (UiEvent) -> Unit) {
    // The sheet starts Hidden and skips the half-expanded stop, so it moves only between Hidden
    // and fully expanded. confirmValueChange is remembered per sheet class, so the lambda and the
    // uiState it captured are replaced only when the class of the sheet variant changes, not on
    // every recomposition.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = remember<(ModalBottomSheetValue) -> Boolean>(uiState.modalBottomSheet::class) {
            {
                // Vetoes any move to Hidden while a non-closable sheet is shown. For example, a
                // sheet with isClosable false makes this branch return that false, and the sheet
                // stays open. None is left to the else branch, so an empty sheet can always close.
                if (it == ModalBottomSheetValue.Hidden && !uiState.modalBottomSheet.isClosable && uiState.modalBottomSheet != ZalrezoCardIssueScreenUiState.ModalBottomSheet.None) {
                    uiState.modalBottomSheet.isClosable
                } else {
                    // Each accepted move to Hidden is reported as ModalBottomSheetClosed so the
                    // state holder can react. Moves to Expanded are accepted without an event.
                    if (it == ModalBottomSheetValue.Hidden) {
                        sendUiEvent(ModalBottomSheetClosed)
                    }
                    true
                }
            }
        },
        skipHalfExpanded = true
    )

    val scope = rememberCoroutineScope()

    // Intercepts the system back key on this screen and forwards it as BackPressed, leaving the
    // outcome to the event handler.
    BackHandler { sendUiEvent(BackPressed) }

    // sheetContent and title are matched separately on the same sheet variant. SearchAddress and
    // ProgressCreatingCard get content but a null title, and None falls to the empty else branch.
    ZalrezoModalBottomSheet(
        sheetContent = {
            when (val bottomSheet = uiState.modalBottomSheet) {
                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.ProgressCreatingCard -> {
                    IssueCardProgressSheet(
                        title = stringResource(R.string.kufcard_step_creating_card_progress_checking_data_in_bank)
                    )
                }
                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress -> {
                    SearchAddressSheet(searchAddress = bottomSheet, sendUiEvent = sendUiEvent)
                }
                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.ProgressCreatingCardSuccess -> {
                    IssueCardSuccessSheet(
                        buttonField = bottomSheet.navigateToZalrezoCardScreen,
                        sendUiEvent = sendUiEvent
                    )
                }

                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.LeaveScreen -> {
                    IssueCardLeaveSheet(
                        leaveButton = bottomSheet.leaveScreen,
                        cancelButton = bottomSheet.cancelLeaveScreen,
                        sendUiEvent = sendUiEvent
                    )
                }

                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.IssueCardFailed -> {
                    IssueCardFailedSheet(buttonField = bottomSheet.startCardIssueAgain, sendUiEvent = sendUiEvent)
                }

                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.IssueCardFailedPhoneContacts -> {
                    IssueCardFailedWithPhonesSheet(buttonField = bottomSheet.leaveScreen, sendUiEvent = sendUiEvent)
                }

                is ZalrezoCardIssueScreenUiState.ModalBottomSheet.MsiFailed -> {
                    // MsiFailed reuses the failed-issue sheet and its restart button; it differs
                    // only in the title chosen below.
                    IssueCardFailedSheet(buttonField = bottomSheet.startCardIssueAgain, sendUiEvent = sendUiEvent)
                }

                else -> {
                    // do nothing
                }
            }
        },
        sheetState = modalBottomSheetState,
        title = when (uiState.modalBottomSheet) {
            is ZalrezoCardIssueScreenUiState.ModalBottomSheet.LeaveScreen -> {
                stringResource(R.string.kufcard_leave_issue_card_screen_title)
            }

            is ZalrezoCardIssueScreenUiState.ModalBottomSheet.ProgressCreatingCardSuccess -> {
                stringResource(R.string.kufcard_step_creating_card_success_title)
            }

            is ZalrezoCardIssueScreenUiState.ModalBottomSheet.IssueCardFailed -> {
                stringResource(id = R.string.error_title)
            }

            is ZalrezoCardIssueScreenUiState.ModalBottomSheet.IssueCardFailedPhoneContacts -> {
                stringResource(id = R.string.kufcard_issue_card_failed_phones_title)
            }

            is ZalrezoCardIssueScreenUiState.ModalBottomSheet.MsiFailed -> {
                stringResource(id = R.string.kufcard_issue_card_failed_msi_title)
            }

            else -> null
        },
        onDismissAction = if (uiState.modalBottomSheet.isClosable) {
            { sendUiEvent(BackPressed) }
        } else {
            null
        }
    ) {
        val scaffoldState = rememberScaffoldState()

        // Keyed on the snackbar value, so the effect restarts whenever a different snackbar
        // arrives. A null value dismisses whatever snackbar is currently on screen.
        LaunchedEffect(uiState.snackbar) {
            if (uiState.snackbar == null) {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            } else {
                // showSnackbar suspends until the snackbar leaves the screen. With an action the
                // duration is Indefinite, so it waits for the user to act or dismiss; without one
                // it times out after the short duration.
                scaffoldState.snackbarHostState.showSnackbar(
                    uiState.snackbar.message,
                    uiState.snackbar.action?.let { "Повторить" },
                    duration = if (uiState.snackbar.action != null) SnackbarDuration.Indefinite else SnackbarDuration.Short
                )

                // Runs only after the snackbar is gone and asks the state holder to clear it,
                // returning the key to null so the next snackbar restarts the effect.
                sendUiEvent(CloseSnackbar)
            }
        }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {},
            snackbarHost = {
                ZalrezoSnackBarActionHost(
                    hostState = it,
                    message = uiState.snackbar?.message ?: "",
                    actionLabel = uiState.snackbar?.action?.let { stringResource(R.string.retry) },
                    onAction = {
                        uiState.snackbar?.action?.invoke()
                    })
            }) {
            Box(modifier = Modifier.padding(it).padding(start = 16.dp, end = 16.dp)) {
                // The 72dp bottom padding reserves room under the scrolling content for
                // StepActionButton, which is drawn over the same Box at BottomCenter.
                Column(
                    modifier = Modifier
                        .padding(bottom = 72.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    KufarCardHeader(Modifier.padding(bottom = 32.dp))

                    ZalrezoCardPromoBlock { sendUiEvent(UrlClickEvent(it)) }

                    // The step indicator reads currentStep from the step variant, while the when
                    // below picks the body by type. CreateCard shows a body that takes no state
                    // and sends no events.
                    IssueCardSteps(uiState.step.currentStep, Modifier.padding(top = 24.dp, bottom = 24.dp))

                    when (val screenStep = uiState.step) {
                        is ZalrezoCardIssueScreenUiState.Step.InputPersonalData -> {
                            StepInputData(step = screenStep, sendUiEvent = sendUiEvent)
                        }
                        is ZalrezoCardIssueScreenUiState.Step.AuthorizeMsi -> {
                            StepAuthorizeMsi(step = screenStep, sendUiEvent = sendUiEvent)
                        }
                        is ZalrezoCardIssueScreenUiState.Step.Agreement -> {
                            StepAgreement(step = screenStep, sendUiEvent = sendUiEvent)
                        }
                        is ZalrezoCardIssueScreenUiState.Step.CreateCard -> {
                            StepCreatingCard()
                        }
                        is ZalrezoCardIssueScreenUiState.Step.AdditionalInfo -> {
                            StepAdditionalInfo(step = screenStep, sendUiEvent = sendUiEvent)
                        }
                    }
                }

                StepActionButton(
                    uiState,
                    sendUiEvent,
                    Modifier.padding(top = 16.dp, bottom = 16.dp).align(Alignment.BottomCenter),
                )
            }
        }
    }

    // Keeps the sheet's visibility in line with uiState: a non-None variant is shown if the sheet
    // is not already visible, and None hides it. Switching between two non-None variants while
    // visible only swaps the content. The animations run in the composition's scope, so they are
    // not cancelled when this effect restarts on the next sheet change.
    LaunchedEffect(uiState.modalBottomSheet) {
        if (uiState.modalBottomSheet !is ZalrezoCardIssueScreenUiState.ModalBottomSheet.None && !modalBottomSheetState.isVisible) {
            scope.launch { modalBottomSheetState.show() }
        } else if (uiState.modalBottomSheet is ZalrezoCardIssueScreenUiState.ModalBottomSheet.None) {
            scope.launch { modalBottomSheetState.hide() }
        }
    }
}

/**
 * Picks the bottom button for the current step, and each button sends its own button model back as
 * a ButtonClickEvent. InputPersonalData and Agreement pass that model's progress and enabled flags
 * through to the button.
 */
@Composable
private fun StepActionButton(
    uiState: ZalrezoCardIssueScreenUiState,
    sendUiEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        when (val step = uiState.step) {
            is ZalrezoCardIssueScreenUiState.Step.InputPersonalData -> {
                ZalrezoButtonNewWithText(
                    text = stringResource(id = R.string.kufcard_step_input_data_continue),
                    modifier = Modifier.fillMaxWidth(),
                    loading = step.continueButton.progress,
                    enabled = step.continueButton.enabled,
                    onClick = { sendUiEvent(ButtonClickEvent(step.continueButton)) }
                )
            }
            is ZalrezoCardIssueScreenUiState.Step.AuthorizeMsi -> {
                // No loading or enabled values are passed here, so this button uses the defaults
                // of ZalrezoButtonNewWithText whatever the state of continueMsiButton.
                ZalrezoButtonNewWithText(
                    text = stringResource(id = R.string.kufcard_step_authorize_msi_continue),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { sendUiEvent(ButtonClickEvent(step.continueMsiButton)) }
                )
            }
            is ZalrezoCardIssueScreenUiState.Step.Agreement -> {
                ZalrezoButtonNewWithText(
                    text = stringResource(id = R.string.kufcard_step_agreement_button),
                    loading = step.createCard.progress,
                    enabled = step.createCard.enabled,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { sendUiEvent(ButtonClickEvent(step.createCard)) }
                )
            }
            is ZalrezoCardIssueScreenUiState.Step.CreateCard -> {
                // Nothing
            }
            is ZalrezoCardIssueScreenUiState.Step.AdditionalInfo -> {
                // Reuses the input-data continue label and passes only enabled, so this step never
                // shows a loading button.
                ZalrezoButtonNewWithText(
                    text = stringResource(id = R.string.kufcard_step_input_data_continue),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = step.continueButton.enabled,
                    onClick = { sendUiEvent(ButtonClickEvent(step.continueButton)) }
                )
            }
        }
    }
}
