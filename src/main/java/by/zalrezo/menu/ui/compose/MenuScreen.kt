/*
 * Draws the menu screen inside a Box from a MenuScreenState and reports every user action upward
 * as a MenuEvent through handleAction. While the item list is empty it shows a loader, otherwise a
 * keyed, animated LazyColumn that picks a row composable by each entry's type. Two bottom sheets
 * and an error toast are shown or hidden purely by flags in the state, and closing them is done by
 * sending events back, so the caller must update the state for anything to disappear. The
 * full-screen error for phone ownership confirmation is the only part driven by local state, and
 * its dismissal is never reported upward.
 */
package by.zalrezo.menu.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3

import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.DraroLiaRedItem
import by.zalrezo.menu.data.ProfileMenuItem

import by.zalrezo.menu.ui.compose.component.AddAdvertMenuItemContent
import by.zalrezo.menu.ui.compose.component.AppVersionMenuItemContent
import by.zalrezo.menu.ui.compose.component.DraroLiaRedItemContent
import by.zalrezo.menu.ui.compose.component.ContactDevsBottomSheetContent
import by.zalrezo.menu.ui.compose.component.InfoItemContent
import by.zalrezo.menu.ui.compose.component.LoginMenuItemContent
import by.zalrezo.menu.ui.compose.component.PhoneOwnershipConfirmationDisclaimerContent
import by.zalrezo.menu.ui.compose.component.ProfileMenuItemContent
import by.zalrezo.menu.ui.compose.component.PromoteMenuItemContent
import by.zalrezo.menu.ui.compose.component.SupportIntroBottomSheetContent
import by.zalrezo.menu.ui.compose.component.WalletMenuItemContent
import by.zalrezo.menu.ui.compose.MenuScreenComposables.errorLambda
import by.zalrezo.menu.ui.compose.MenuScreenComposables.listItemLambda
import by.zalrezo.menu.ui.compose.MenuScreenComposables.menuLoaderLambda

import menuitem.MenuItem
import app.menu.ui.DividerMenuItemContent
import app.menu2.MenuEvent
import app.menu2.MenuScreenState

import by.zalrezo.resources.R

import kotlinx.coroutines.delay

/**
 * The BoxScope receiver is what allows the error toast below to use Modifier.align; the caller
 * must invoke this from inside a Box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.MenuScreen(
    menuScreenState: MenuScreenState,
    handleAction: (MenuEvent) -> Unit,
    isVisibleFragment: State<Boolean>,
) {
    // Local flag for the full-screen error overlay; it is set only by the confirmation-error
    // effect and cleared only by the overlay's button.
    var showError by remember {
        mutableStateOf(false)
    }

    // Starts as an empty Throwable that is never displayed, because showError stays false until a
    // real confirmation error replaces it.
    var errorInternal by remember {
        mutableStateOf(Throwable())
    }

    // Runs again only when the error value changes, so if the same error stays in the state after
    // the user dismisses the overlay, it is not shown a second time.
    LaunchedEffect(key1 = menuScreenState.phoneOwnershipConfirmationError) {
        val confirmationError = menuScreenState.phoneOwnershipConfirmationError
        // A null error does nothing, so an overlay that is already visible stays up until its
        // button is pressed.
        if (confirmationError != null) {
            errorInternal = confirmationError
            showError = true
        }
    }

    // Hides the error toast after three seconds
    LaunchedEffect(menuScreenState.errorToastVisible) {
        // If the flag turns false before the 3000 ms elapse, the effect is cancelled and no
        // HideErrorToast is sent; each new true value starts a fresh three-second count.
        if (menuScreenState.errorToastVisible) {
            delay(3000)
            handleAction(MenuEvent.HideErrorToast)
        }
    }

    // Each sheet has its own remembered state, created on every composition regardless of the
    // flags, so the state objects survive while the sheets are toggled on and off.
    val defaultModalState = rememberModalBottomSheetState()

    val modalState = rememberBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // The sheet exists only while this flag is true; onDismissAction just sends the close event,
    // so the parent must clear the flag or the sheet remains.
    if (menuScreenState.contactDevsBottomSheet) {
        ZalrezoModalBottomSheetMaterial3(
            title = stringResource(id = R.string.menu_connect_title),
            sheetState = defaultModalState,
            onDismissAction = {
                handleAction(MenuEvent.CloseContactDevsBottomSheet)
            },
        ) {
            // The content receives the same state object as its sheet.
            ContactDevsBottomSheetContent(
                sheetState = defaultModalState,
                handleAction = handleAction,
            )
        }
    }

    // Same contract as the contact sheet, but uses the design-system sheet state with the
    // partially expanded stop skipped.
    if (menuScreenState.supportIntroBottomSheet) {
        ZalrezoBottomSheet(
            title = stringResource(id = R.string.support_intro_title),
            sheetState = modalState,
            onDismissAction = { handleAction(MenuEvent.CloseSupportIntroBottomSheet) },
        ) {
            SupportIntroBottomSheetContent(
                sheetState = modalState,
                handleAction = handleAction,
            )
        }
    }

    // The loader and the list are mutually exclusive on emptiness, so an empty menu always looks
    // like loading.
    ZalrezoFadeAnimatedVisibility(
        visible = menuScreenState.menuItems.isEmpty(),
    ) {
        menuLoaderLambda()
    }

    ZalrezoFadeAnimatedVisibility(
        visible = menuScreenState.menuItems.isNotEmpty(),
    ) {
        // The leading header row has no key, unlike the menu rows below it.
        LazyColumn {
            item {
                listItemLambda()
            }

            // Keys come from each entry's key and must be unique within the list, because a
            // LazyColumn throws on duplicate keys; stable keys also let animateItem follow rows as
            // they move.
            items(
                count = menuScreenState.menuItems.size,
                key = { index -> menuScreenState.menuItems[index].key },
            ) { index ->
                val item = menuScreenState.menuItems[index]
                // Insertions, removals and reorders each animate over 500 ms.
                val modifier = Modifier.animateItem(
                    fadeInSpec = tween(500),
                    fadeOutSpec = tween(500),
                    placementSpec = tween(500),
                )

                // Entry types without a branch fall to else and still occupy a keyed slot, but
                // render nothing.
                when (item) {
                    is MenuEntry.InfoEntry -> InfoItemContent(
                        content = item.infoData,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is MenuEntry.AddAdvertEntry -> AddAdvertMenuItemContent(
                        menuItem = item,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is LoginMenuItem -> LoginMenuItemContent(
                        loginItem = item,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is ProfileMenuItem -> ProfileMenuItemContent(
                        profileItem = item,
                        alreadyTracked = menuScreenState.profileItemViewedEventTracked,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is MenuEntry.WalletEntry -> WalletMenuItemContent(
                        walletItem = item,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is DraroLiaRedItem -> DraroLiaRedItemContent(
                        menuItem = item,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is MenuEntry.AppVersionEntry -> AppVersionMenuItemContent(
                        appVersionItem = item,
                        handleAction = handleAction,
                        modifier = modifier,
                    )

                    is MenuEntry.MenuItem2 -> MenuItem(
                        item = item,
                        onClick = { handleAction(MenuEvent.ItemClick(item)) },
                        modifier = modifier,
                    )

                    is MenuEntry.UniqueIdEntry -> DividerMenuItemContent(
                        modifier = modifier,
                    )

                    is MenuEntry.PromoteEntry -> PromoteMenuItemContent(
                        promoteItem = item,
                        handleAction = handleAction,
                        isVisibleFragment = isVisibleFragment,
                        modifier = modifier,
                    )

                    is MenuEntry.PhoneOwnershipConfirmationEntry -> {
                        // The tracked and loading flags come from the screen state rather than
                        // from the entry, so the row reflects progress held by the parent.
                        PhoneOwnershipConfirmationDisclaimerContent(
                            menuPhoneOwnershipConfirmationItem = item,
                            handleAction = handleAction,
                            alreadyTracked = menuScreenState.phoneOwnershipConfirmationVisibleTracked,
                            isPrimaryLoading = menuScreenState.phoneOwnershipConfirmationProgress,
                            modifier = modifier,
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Pinned to the bottom center of the enclosing Box, over the list.
    ZalrezoFadeAnimatedVisibility(
        visible = menuScreenState.errorToastVisible,
        modifier = Modifier.align(Alignment.BottomCenter),
    ) {
        errorLambda()
    }

    // Declared last so that, inside the Box, the overlay draws above the list and the toast.
    ZalrezoFadeAnimatedVisibility(
        visible = showError,
    ) {
        // The button resets only the local flag and sends no event, so the confirmation error
        // remains in the screen state.
        ZalrezoErrorScreenContent(
            error = errorInternal,
            modifier = Modifier.fillMaxSize(),
            buttonText = stringResource(id = R.string.back),
            onButtonClick = {
                showError = false
            },
        )
    }
}
