/*
 * Shows a bottom sheet for one filter parameter, backed by a TalveRexViewModel built from the
 * booking-filter Dagger component. The outer composable gets the view model, sends an Initial
 * event once and collects the screen state. The content composable picks a checkbox, radio or
 * range editor from the type of the state's options. Each edit is sent as a ChangeValue event and
 * then reloadAdverts runs. Its flag is false for checkbox edits and true for radio and range
 * edits.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkbox.CheckBoxItem
import app.di4.contextDependencies
import app.ui.labeled.LabeledItem
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModel
import talverex.model.TalveRexEvent
import talverex.model.TalveRexOption
import talverex.model.TalveRexRangeItemModel
import talverex.model.TalveRexScreenState
import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun TalveRexBottomSheet(
    parameterId: String,
    onDismissAction: () -> Unit,
    reloadAdverts: (isAddForcedToNewSearch: Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The dependencies are looked up by class in the context's map and cast; the cast throws if
    // the entry is missing or of another type.
    val filterComponent = DaggerBookingFilterComponent
        .factory()
        .create(context.contextDependencies()[BookingFilterDependencies::class.java] as BookingFilterDependencies)

    // remember has no key, so a later parameterId reaches neither this factory nor the view model
    // it creates.
    val factoryState = remember {
        HistoryViewModelFactoryState(
            filterComponent.impressionsScreen().withParameterId(parameterId)
        )
    }
    // viewModel() returns the instance already stored for the current ViewModelStoreOwner when
    // there is one, so the factory only matters on first creation.
    val viewModel: TalveRexViewModel = viewModel(factory = factoryState.viewModelFactory)

    // Collection pauses while the lifecycle is below STARTED, and recomposition follows each new
    // state value.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val currentState = state.value

    // Keyed on Unit, the Initial event is sent once when this composable enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(TalveRexEvent.Initial)
    }

    // Shared by all three editors: the view model gets the new value before reloadAdverts runs
    // with the caller's flag.
    fun onOptionChanged(
        data: Any,
        isAddForcedToNewSearch: Boolean
    ) {
        viewModel.handleAction(TalveRexEvent.ChangeValue(data))
        reloadAdverts(isAddForcedToNewSearch)
    }

    TalveRexBottomSheetContent(
        currentState = currentState,
        onOptionChanged = ::onOptionChanged,
        onDismissAction = onDismissAction
    )
}

/**
 * Takes the state and callbacks as plain parameters, so it can be shown without a view model.
 */
@Composable
internal fun TalveRexBottomSheetContent(
    currentState: TalveRexScreenState,
    onOptionChanged: (Any, Boolean) -> Unit,
    onDismissAction: () -> Unit,
) {
    // The sheet starts partially expanded.
    val sheetState = rememberBottomSheetState(false, SheetValue.PartiallyExpanded)
    ZalrezoBottomSheet(
        currentState.title,
        sheetState = sheetState,
        onDismissAction = onDismissAction
    ) {
        // The kind of content decides the editor: a list of checkboxes, a list of radio options or a range.
        when (val content = currentState.options) {
            is List<*> -> {
                // Only the first element decides the editor, so an empty list matches neither
                // branch and the sheet shows no editor.
                when (content.firstOrNull()) {
                    is CheckBoxItem -> {
                        // Elements that are not CheckBoxItem are filtered out before display.
                        MultiselectSortContent(
                            checkBoxList = content.filterIsInstance<CheckBoxItem>(),
                            onSelectItem = { onOptionChanged(it, false) }
                        )
                    }
                    is LabeledItem -> {
                        // Elements that are not TalveRexOption are dropped by the filter,
                        // even though the check above only tests for LabeledItem.
                        RadioButtonsSortContent(
                            options = content.filterIsInstance<TalveRexOption>(),
                            onSelected = { onOptionChanged(it, true) }
                        )
                    }
                    else -> Unit
                }
            }
            is TalveRexRangeItemModel -> {
                // A chosen range goes to the view model as Pair(from, to), while the second
                // callback sends Pair(null, null) down the same path.
                RangeSortContent(
                    content,
                    { from, to -> onOptionChanged(Pair(from, to), true) },
                    { onOptionChanged(Pair(null, null), true) }
                )
            }
            else -> Unit
        }
    }
}
