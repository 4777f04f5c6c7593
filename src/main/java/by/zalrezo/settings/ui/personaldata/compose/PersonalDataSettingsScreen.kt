/*
 * Renders the personal data settings entirely from one state object and keeps no local state,
 * sending every tap and dismissal through handleAction. An error short-circuits the whole screen.
 * Otherwise a Box stacks a lazy list (header, a fixed item, the tab content, a self-employed save
 * block and a trailing spacer) under the loading overlay. The modal sheets and the date picker are
 * composed after the Box, each while its state flag is set. The provider lambda is only passed on
 * to the tab content.
 */
package by.zalrezo.settings.ui.personaldata.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew
import by.zalrezo.resources.R
import card.AppCard
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.checkbox.ZalrezoLabelCheckBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSimpleDatePickerDialog
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataBottomSheetAvatarActionContent
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataBottomSheetGenderContent
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataBottomSheetSavedContent
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataBottomSheetSelfEmployedExitContent
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataSettingsHeaderBlock
import by.zalrezo.settings.ui.personaldata.compose.component.PersonalDataTabContent
import by.zalrezo.settings.ui.personaldata.compose.component.VatErrorMessageLambda
import by.zalrezo.settings.ui.personaldata.compose.component.ZalrezoCardContentLambda
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import app.mediator.FeatureProvider
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalDataSettingsState
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Personal data settings: the header (phone, email) above the private / self-employed tabs, with
 * the progress screen faded over the form while loading. Sheets and the date picker open from the
 * state's flags; each one's dismissal is sent back as its Close event.
 */
@Composable
fun PersonalDataSettingsScreen(
    state: PersonalDataSettingsState,
    handleAction: (PersonalDataEvent) -> Unit,
    provider: () -> FeatureProvider?,
) {
    // The view model sets finish after a successful private save; the fragment closes the screen.
    LaunchedEffect(state.finish) {
        // The effect runs again only when finish changes, and finishWithSave is read at that
        // moment.
        if (state.finish) handleAction(PersonalDataEvent.Finish(withSave = state.finishWithSave))
    }

    // Copying the error into a local val lets it be smart-cast to non-null for the error screen.
    val error = state.error
    if (error != null) {
        // The button only sends CloseError; nothing here starts a reload.
        ZalrezoErrorScreen(exception = error, onRetryClick = { handleAction(PersonalDataEvent.CloseError) })
        // The early return keeps the list, the overlay, every sheet and the date picker out of the
        // composition while the error is shown, so any open sheet disappears.
        return
    }

    // Name, surname and address stay locked once the self-employed data was saved.
    val selfEmployedSaved = state.selfEmployedAlreadySaved
    // The Box lets the loading overlay composed after the list draw on top of it.
    Box(modifier = Modifier.fillMaxSize().zalrezoBackground(KufarTheme.colors.background.primary)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                PersonalDataSettingsHeaderBlock(state.privateData, handleAction)
            }
            item(content = ComposableSingletons.itemLambda)
            item {
                // Gender and date are always editable here. Name, surname and middle name follow
                // selfEmployedSaved, while the address follows its own
                // selfEmployedAddressAlreadySaved flag. The private save state goes into the tab,
                // and the self-employed save button sits below it.
                PersonalDataTabContent(
                    privateSettingsData = state.privateData,
                    selfEmployedData = state.selfEmployedData,
                    // The avatar block takes this as its loading overlay flag.
                    isAvatarEditable = state.avatarLoading,
                    personalDataSettingsType = state.type,
                    genderEnabled = true,
                    dateEnabled = true,
                    isSelfEmployedNameEditable = !selfEmployedSaved,
                    isSelfEmployedSurnameEditable = !selfEmployedSaved,
                    isSelfEmployedAddressChecked = state.selfEmployedRentChecked,
                    saveEnabled = state.privateSaveEnabled,
                    salesChecked = state.showTotalSalesCounter,
                    recommendationsChecked = state.showPersonalRecommendations,
                    isSelfEmployedMiddleNameEditable = !selfEmployedSaved,
                    isSelfEmployedAddressEditable = !state.selfEmployedAddressAlreadySaved,
                    handleAction = handleAction,
                    mediatorFunc = provider,
                )
            }
            // The self-employed data is saved from below the tab, with the taxpayer-number error, the
            // link for already saved data and the short-term rental flag above the button.
            if (state.type == PersonalDataSettingsType.SELF_EMPLOYED) {
                // For the private type the list has no item at this position, so the spacer item
                // follows the tab directly.
                item {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The taxpayer-number card appears only while vatError is set; tapping it
                        // sends CloseVatError.
                        if (state.vatError) {
                            KufarHeightSpacer(16.dp)
                            AppCard(
                                modifier = Modifier.fillMaxWidth(),
                                enabled = true,
                                onClick = { handleAction(PersonalDataEvent.CloseVatError) },
                                content = VatErrorMessageLambda.Instance,
                            )
                        }
                        // The same selfEmployedAlreadySaved flag that locks the name fields also
                        // shows this link card.
                        if (state.selfEmployedAlreadySaved) {
                            KufarHeightSpacer(16.dp)
                            AppCard(
                                modifier = Modifier.fillMaxWidth(),
                                enabled = true,
                                onClick = { handleAction(PersonalDataEvent.SelfEmployedAlreadySavedLink) },
                                content = ZalrezoCardContentLambda.Instance,
                            )
                        }
                        KufarHeightSpacer(16.dp)
                        // The new checked value from the checkbox is sent on; the box shows
                        // whatever state holds, so it changes only once the state changes.
                        ZalrezoLabelCheckBox(
                            labelText = stringResource(id = R.string.settings_personal_data_self_employed_rent_label),
                            checked = state.selfEmployedRentChecked,
                            onCheckedChange = { handleAction(PersonalDataEvent.SelfEmployedRentChecked(it)) },
                        )
                        KufarHeightSpacer(16.dp)
                        // Enabled by selfEmployedSaveEnabled, which is separate from the
                        // privateSaveEnabled passed to the tab.
                        ZalrezoButtonNew(
                            text = stringResource(id = R.string.save),
                            enabled = state.selfEmployedSaveEnabled,
                            onClick = { handleAction(PersonalDataEvent.SaveData) },
                        )
                    }
                }
            }
            // This spacer item is always the last entry of the list, for both types.
            item(content = ComposableSingletons.spacerItemLambda)
        }
        // The overlay fades in and out while loading is set, covering the list without removing
        // it, so the scroll position is kept.
        AnimatedVisibility(
            visible = state.loading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = ComposableSingletons.fadeVisibilityLambda,
        )
    }

    // The gender sheet receives the current gender from the private data along with its own sheet
    // state.
    if (state.genderPickerBottomSheet) {
        ZalrezoModalBottomSheetMaterial3(
            title = null,
            showHeader = false,
            onDismissAction = { handleAction(PersonalDataEvent.CloseGenderPickerBottomSheet) },
        ) { sheetState ->
            PersonalDataBottomSheetGenderContent(state.privateData.gender, sheetState, handleAction)
        }
    }
    // The avatar sheet's actions go out through handleAction; which ones it offers is decided
    // inside its content.
    if (state.avatarActionsBottomSheet) {
        ZalrezoModalBottomSheetMaterial3(
            title = null,
            showHeader = false,
            onDismissAction = { handleAction(PersonalDataEvent.CloseAvatarActionBottomSheet) },
        ) { sheetState ->
            PersonalDataBottomSheetAvatarActionContent(sheetState, handleAction)
        }
    }
    // The self-employed exit sheet is shown only while its flag is set and closes by sending
    // CloseSelfEmployedExitBottomSheet.
    if (state.selfEmployedExitBottomSheet) {
        ZalrezoModalBottomSheetMaterial3(
            title = null,
            showHeader = false,
            onDismissAction = { handleAction(PersonalDataEvent.CloseSelfEmployedExitBottomSheet) },
        ) { sheetState ->
            PersonalDataBottomSheetSelfEmployedExitContent(sheetState, handleAction)
        }
    }
    // The saved-confirmation sheet follows selfEmployedSavedBottomSheet in the same way as the
    // other sheets.
    if (state.selfEmployedSavedBottomSheet) {
        ZalrezoModalBottomSheetMaterial3(
            title = null,
            showHeader = false,
            onDismissAction = { handleAction(PersonalDataEvent.CloseSelfEmployedSavedBottomSheet) },
        ) { sheetState ->
            PersonalDataBottomSheetSavedContent(sheetState, handleAction)
        }
    }
    // A stored birth date of 0 millis is passed as null; for example, 0 gives no initial date,
    // while 631152000000 is passed unchanged. The upper bound and the year range both come from
    // state.
    if (state.datePickerDialog) {
        ZalrezoSimpleDatePickerDialog(
            upperBoundMillis = state.todayMillis,
            initialDateMillis = state.privateData.birthDate.dateMillis.takeIf { it != 0L },
            yearRange = state.yearRange,
            onDismissButtonClick = { handleAction(PersonalDataEvent.CloseDatePicker) },
            onConfirmButtonClick = { handleAction(PersonalDataEvent.SelectDate(it)) },
        )
    }
}
