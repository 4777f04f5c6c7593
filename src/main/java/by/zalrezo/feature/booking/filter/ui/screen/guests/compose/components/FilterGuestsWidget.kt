/*
 * Hosts the guests-count filter. It builds a Dagger component from the context's dependency map,
 * gets a FilterGuestsViewModel through its factory and renders GuestsView from the model's state.
 * UI actions go to model.handleAction. UpdateGuestsCount events reach the caller through
 * onChangeGuests, and the age sheet sends its choice to the model as SelectAge.
 */
package by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking3.BookingFilterAction
import app.booking3.ChildrenAge
import app.di4.contextDependencies
import app.filter.guests.FilterGuestsAction
import by.zalrezo.feature.booking.filter.data.models.ChildrenAges
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.feature.booking.filter.ui.screen.guests.FilterGuestsViewModel
import viewmodel.HistoryViewModelFactoryState

@Composable
fun FilterGuestsViewWidget(initialData: Map<Int, Int>, isTravelingCategory: Boolean, onChangeGuests: (Map<Int, Int>) -> Unit) {
    val context = LocalContext.current
    // remember keeps one component across recompositions. The cast fails at runtime if the map
    // entry is missing or has another type.
    val component = remember {
        DaggerBookingFilterComponent.factory()
            .create(context.contextDependencies()[BookingFilterDependencies::class.java] as BookingFilterDependencies)
    }
    val historyState = remember { HistoryViewModelFactoryState(component.viewModelFactory()) }
    val factory: ViewModelProvider.Factory = historyState.factory
    val model: FilterGuestsViewModel = viewModel(factory = factory)
    var showDialogChildrenSelect by remember { mutableStateOf(false) }
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once per entry into composition. Initial data loads before
    // collecting starts, and collect then suspends for as long as the widget stays composed.
    LaunchedEffect(key1 = Unit) {
        model.loadInitialData(initialData, isTravelingCategory)
        model.events.collect {
            when (it) {
                is FilterGuestsAction.UpdateGuestsCount -> {
                    onChangeGuests(it.guests)
                }
            }
        }
    }

    GuestsView(values = state.options, sendIntent = model::handleAction)

    if (showDialogChildrenSelect) {
        // The options are every ChildrenAges entry, in declaration order, each wrapped as a
        // ChildrenAge.
        ChildrenSelectBottomSheet(options = ChildrenAges.entries.map { ChildrenAge(value = it.age) }, onSelect = { childrenAge ->
            showDialogChildrenSelect = false
            model.handleAction(BookingFilterAction.SelectAge(childrenAge))
        }, onClose = {
            showDialogChildrenSelect = false
        })
    }
}
