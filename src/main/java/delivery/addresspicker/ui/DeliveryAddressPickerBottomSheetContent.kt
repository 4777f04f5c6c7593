/*
 * Draws the address picker sheet: when showSheet is true it opens a bottom sheet holding a search
 * field bound to the caller's TextFieldState, and below it the address list with a loading overlay
 * stacked on top. The caller owns every piece of state (sheet state, query text, items, loading
 * flag); this function only reads them and sends events back through the callbacks. On a row tap
 * the selected target is reported before the sheet is hidden, so callers see the choice ahead of
 * the dismissal.
 */
package delivery.addresspicker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.res.stringResource
import app.navigation.MyOrdersNavigator.AddressTarget
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import by.zalrezo.resources.R
import model.DeliveryAddressPickerItem as AddressListItem
import textinput.TextInputOptions
import textinput.kufarTextInputColors
import app.theme.tokens.ZalrezoTheme as KufarTheme
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import app.icons.basic.SearchIcon
import icons.BasicIcons
import icons.IconHolderB.Sharp
import icons.ZalrezoIcon
import filledicons.Remove
import icons.ZalrezoIcons

/**
 * The only state remembered here is the coroutine scope; when showSheet is false nothing below is
 * composed and sheetState is left untouched.
 */
@Composable
fun DeliveryAddressPickerBottomSheetContent(
    sheetState: BottomSheetState,
    title: String,
    selectedTarget: AddressTarget?,
    showSheet: Boolean,
    query: TextFieldState,
    isLoading: Boolean,
    items: List<AddressListItem>,
    onDeliveryAddressSelected: (AddressTarget) -> Unit,
    onDismiss: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The controller can be null when no software keyboard is available, which is why it is hidden
    // through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // This scope is tied to this composition, and the same scope goes to the sheet and to the hide
    // call, so hide work launched in it is cancelled if this composable leaves composition.
    val scope = rememberCoroutineScope()

    // Switching showSheet to false removes the sheet and its contents from composition.
    if (showSheet) {
        // onDismissAction passes the caller's onDismiss to the sheet, so a dismissal started by
        // the sheet itself also reaches the caller.
        ZalrezoBottomSheet(
            title = title,
            windowInsets = { WindowInsets.navigationBars },
            sheetState = sheetState,
            scope = scope,
            onDismissAction = onDismiss,
        ) {
            // takeIf yields null while the query is empty, so the clear icon appears only once
            // text exists; because query.text is read during composition, the icon updates as the
            // user types. Tapping it sets the text to "" with the cursor at index 0.
            ZalrezoTextInputNewRaw(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                leadingIcon = ZalrezoIcon(BasicIcons.SearchIcon),
                state = query,
                trailingIcon = ZalrezoIcon(ZalrezoIcons.Filled.Remove)
                    .takeIf { query.text.isNotEmpty() },
                onTrailingIconClick = { query.setTextAndPlaceCursorAtEnd("") },
                options = TextInputOptions.Default().let {
                    // Starts from the default options and replaces only the placeholder and the
                    // IME action; the keyboard options are copied from the defaults, so their
                    // other settings stay as they are.
                    it.copy(
                        placeholder = stringResource(R.string.filter_search),
                        keyboardOptions = it.keyboardOptions.copy(
                            imeAction = ImeAction.Search,
                        )
                    )
                },
                colors = kufarTextInputColors().copy(
                    backgroundColor = KufarTheme.colors.background.neutral.secondary,
                ),
            )

            // Leaves an 8 dp gap between the search field and the list.
            KufarHeightSpacer(height = 8.dp)

            // The Box stacks its children in order, so the list is drawn first and the loader
            // after it, on top; safeDrawingPadding keeps both clear of system bars and display
            // cutouts.
            Box(contentAlignment = Alignment.TopStart,
                modifier = Modifier.safeDrawingPadding()) {
                // The keyboard is hidden before the target is reported, and the sheet is closed
                // only after that.
                DeliveryAddressPickerListContent(
                    items = items,
                    selectedAddress = selectedTarget,
                    onDeliveryAddressSelected = {
                        keyboard?.hide()
                        onDeliveryAddressSelected(it)
                        // Close the sheet, then report the dismissal
                        hideZalrezoBottomSheetNow(scope, sheetState, onDismiss)
                    },
                    onRetryClick = onRetryClick
                )

                // The list stays composed beneath the overlay while isLoading is true, so its
                // remembered state, such as scroll position, survives a load; the loader fades in
                // and out as the flag changes.
                ZalrezoFadeAnimatedVisibility(
                    visible = isLoading,
                    content = AddressPickerComposables.fadeVisibilityContent
                )
            }
        }
    }
}
