/*
 * Shows an address search bottom sheet. The outer composable builds a Dagger component from the
 * context dependencies, gets AddressBottomSheetViewModel through a factory held in remembered
 * state, and collects the view model's state in a lifecycle-aware way. The inner content
 * composable holds the query text itself and watches it as a snapshot flow, sending each non-empty
 * query to the view model as a RequestSuggests action. The resulting state controls an error block
 * and a list of suggestions. Tapping a suggestion passes it to the caller's callback, and
 * dismissing the sheet calls onDismissAction.
 */
package by.zalrezo.feature.booking.filter.ui.screen.address.compose.components

import addresssheet.AddressAction
import addresssheet.AddressBottomSheetState as SuggestsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoTextInputNewRaw
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.feature.booking.filter.ui.screen.address.AddressBottomSheetViewModel
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardBox as ZalrezoCardBox
import app.di4.contextDependencies
import app.icons.basic.SearchIcon
import filledicons.Remove
import icons.BasicIcons
import icons.ZalrezoIcon
import icons.ZalrezoIcons
import textinput.TextInputOptions
import textinput.kufarTextInputColors
import suggest.AddressSuggest
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import ui.typography.regular
import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun AddressBottomSheet(
    onDismissAction: () -> Unit,
    onSuggestSelect: (AddressSuggest) -> Unit
) {
    val context = LocalContext.current
    // The cast assumes contextDependencies has an entry under the BookingFilterDependencies class
    // key; if that entry is missing or has another type, composition throws here.
    val dep = context.contextDependencies().get(BookingFilterDependencies::class.java) as BookingFilterDependencies
    // This line is not wrapped in remember, so it runs on every recomposition. Only the factory
    // state on the next line survives across recompositions, so the factory from the first
    // composition is the one the view model lookup sees.
    val component = DaggerBookingFilterComponent.factory().create(dep)
    val suggestsVmFactoryState = remember { HistoryViewModelFactoryState(component.viewModelFactory()) }

    // viewModel returns the existing instance from the current ViewModelStoreOwner when there is
    // one. The factory is used only to create the first instance.
    val suggestsVm = viewModel<AddressBottomSheetViewModel>(
        factory = suggestsVmFactoryState.factory
    )

    val state by suggestsVm.state.collectAsStateWithLifecycle()

    // The lambda is remembered per view model so that it keeps the same identity across
    // recompositions while the view model stays the same.
    val onQueryChanges = remember(suggestsVm) {
        { query: String ->
            suggestsVm.handleAction(AddressAction.RequestSuggests(query))
        }
    }

    AddressBottomSheetContent(
        state = state,
        onDismiss = onDismissAction,
        onTextChange = onQueryChanges,
        onSuggestSelect = onSuggestSelect
    )
}

/**
 * Suggestions come in only through state, but the typed query lives here in a local
 * TextFieldState. The parent never sees raw text, only the forwarded queries.
 */
@Composable
internal fun AddressBottomSheetContent(
    state: SuggestsState,
    onDismiss: () -> Unit,
    onTextChange: (String) -> Unit,
    onSuggestSelect: (AddressSuggest) -> Unit
) {
    val queryState = rememberTextFieldState()
    var endIconVisible by remember { mutableStateOf(false) }

    // Non-empty queries are forwarded; the clear icon is shown only while there is text
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, this collector starts once and keeps the
        // onTextChange it captured on first composition. snapshotFlow emits only when the text
        // actually changes and may merge quick edits. For example, typing "ab" quickly can forward
        // just "ab". Deleting back to "" hides the clear icon but sends no request, so earlier
        // suggestions stay in state.
        snapshotFlow { queryState.text }.collect { query ->
            if (query.isNotEmpty()) {
                onTextChange(query.toString())
                endIconVisible = true
            } else {
                endIconVisible = false
            }
        }
    }

    // With skipPartiallyExpanded and an Expanded start, the sheet opens at full height and has no
    // half-height stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        initialValue = SheetValue.Expanded
    )

    ZalrezoBottomSheet(
        title = stringResource(R.string.booking_filter_base_address),
        onDismissAction = onDismiss,
        sheetState = modalBottomSheetState
    ) {
        // copy keeps the default input colors and sets both the normal and the focused border to
        // the same dark neutral, so focus does not change the border.
        val inputColors = kufarTextInputColors().copy(
            borderColor = KufarTheme.colors.border.neutral.dark,
            focusedBorderColor = KufarTheme.colors.border.neutral.dark
        )

        // The trailing icon sets the text to empty. The snapshot collector above then sees the
        // empty text and hides the icon again.
        ZalrezoTextInputNewRaw(
            state = queryState,
            modifier = Modifier.padding(horizontal = 16.dp),
            leadingIcon = ZalrezoIcon(BasicIcons.SearchIcon),
            trailingIcon = if (endIconVisible) ZalrezoIcon(ZalrezoIcons.Filled.Remove) else null,
            options = TextInputOptions.Default(placeholder = stringResource(R.string.booking_filter_base_address_hint)),
            onTrailingIconClick = { queryState.setTextAndPlaceCursorAtEnd("") },
            colors = inputColors
        )

        // This flag only adds the error block. The suggestions list below is composed either way.
        if (state.isNeedShowError) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 24.dp
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ZalrezoCardBox(
                        modifier = Modifier.size(56.dp),
                        backgroundColor = KufarTheme.colors.background.neutral.secondary,
                        shape = KufarTheme.shapes.medium,
                        contentPadding = PaddingValues(12.dp)
                    ) {

                    }

                    ZalrezoTextNew(
                        text = stringResource(R.string.booking_filter_base_address_empty_suggests),
                        modifier = Modifier.padding(top = 12.dp),
                        style = bold(KufarTheme.typography.title)
                    )
                    ZalrezoTextNew(
                        text = stringResource(R.string.booking_filter_base_address_empty_suggests_description),
                        style = regular(KufarTheme.typography.body)
                    )
                }
            }
        }

        // No item key is given, so rows are tracked by position. Each row's click hands its own
        // AddressSuggest object to onSuggestSelect.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(state.suggests) { suggest ->
                ZalrezoCard(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    enabled = true,
                    onClick = { onSuggestSelect(suggest) }
                ) {
                    ZalrezoTextNew(
                        text = suggest.address
                    )
                }
            }
        }
    }
}
