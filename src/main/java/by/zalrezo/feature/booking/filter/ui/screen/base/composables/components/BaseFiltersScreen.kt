/*
 * Hosts the base filters screen. It builds a Dagger component from dependencies found on the
 * Android context, gets the view model through a remembered factory and renders its state. Each
 * new address result goes to the view model as an initial action. The view model's events are
 * collected while the screen is composed and turned into back or search-address navigation, and
 * system back presses call the same back callback.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.feature.booking.filter.data.models.AddressResult
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import booking.filter.state.FilterAction
import by.zalrezo.feature.booking.filter.ui.screen.base.BaseFiltersViewModel
import app.di4.contextDependencies
import viewmodel.HistoryViewModelFactoryState

@Composable
public fun BaseFiltersScreen(
    addressResult: AddressResult?,
    onBackPressed: () -> Unit,
    onShowSearchAddress: () -> Unit,
) {
    val context = LocalContext.current
    // Requires the context's dependency map to hold a BookingFilterDependencies entry under its
    // class key.
    val dependencies = context.contextDependencies()[BookingFilterDependencies::class.java] as BookingFilterDependencies

    val componentBuilder = DaggerBookingFilterComponent.factory().create(dependencies)

    // remember keeps the first factory across recompositions, so later component builds do not
    // replace it.
    val factory = remember { HistoryViewModelFactoryState(componentBuilder.viewModelFactory()) }

    val viewModel: BaseFiltersViewModel = viewModel(factory = factory.factory)

    val state = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on addressResult, so it runs on first composition, even when the result is null, and
    // again whenever a different result arrives.
    LaunchedEffect(addressResult) {
        viewModel.handleAction(FilterAction.Initial(addressResult))
    }

    // Keyed on Unit, so collection starts once and stops when the screen leaves composition. The
    // collector keeps the callbacks from the first composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect(BackOrSearchCollector(onBackPressed, onShowSearchAddress))
    }

    ZalrezoBackPressHandler {
        onBackPressed()
    }

    BaseFiltersScreenContent(state = state.value, handleAction = { viewModel.handleAction(it) })
}
