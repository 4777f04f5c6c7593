/*
 * Shows the route search screen: it builds the booking filter Dagger component from dependencies
 * stored on the context, gets a RoutesViewModel through that component's factory, and draws the
 * view model's state. On first composition it sends InitialAction and then listens for one-off
 * events. A saved address is passed to onSearchResult, and a back event is passed to
 * onBackPressed. Every user action from the content goes straight back to the view model.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di4.contextDependencies
import app.routes.AddressAction
import app.routes.RoutesAction
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.feature.booking.filter.data.models.AddressResult
import by.zalrezo.feature.booking.filter.ui.screen.route.composables.components.RoutesScreenContent
import viewmodel.HistoryViewModelFactoryState

@Composable
public fun RoutesScreen(
    onBackPressed: () -> Unit,
    onSearchResult: (AddressResult) -> Unit,
) {
    // The dependency map is keyed by class, and the `as` cast throws ClassCastException if the
    // registered entry is not a BookingFilterDependencies.
    val dependencies = LocalContext.current.contextDependencies()[BookingFilterDependencies::class.java] as BookingFilterDependencies
    val component = DaggerBookingFilterComponent
        .factory()
        .create(dependencies)
    // remember keeps the same factory wrapper across recompositions.
    val viewModelFactory = remember { HistoryViewModelFactoryState(component.viewModelFactory()) }.factory
    val viewModel = viewModel<RoutesViewModel>(factory = viewModelFactory)
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once while the screen stays composed. collect suspends for the rest
    // of that time, so the initial action has to be sent before it.
    LaunchedEffect(Unit) {
        viewModel.handleAction(RoutesAction.InitialAction)
        viewModel.events.collect { effect ->
            when (effect) {
                is AddressAction.SaveAddressAction -> {
                    onSearchResult(effect.addressResult)
                }

                AddressAction.AddressBackAction -> {
                    onBackPressed()
                }
            }
        }
    }

    RoutesScreenContent(
        state = state,
        onAction = { viewModel.handleAction(it) },
    )
}
