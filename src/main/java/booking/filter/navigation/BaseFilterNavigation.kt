/*
 * Runs a two-screen filter flow on a Navigation 3 back stack that starts at the given route. The
 * search screen hands its result back by writing it into a shared result store under a fixed key
 * and popping itself. The main filter screen reads that key each time it composes and passes the
 * address down. The caller's onBack reaches only the main filter screen, while the display's own
 * back action just pops the stack.
 */
package booking.filter.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import by.zalrezo.feature.booking.filter.data.models.AddressResult
import booking.filter.navigation.BaseFilterNavigationRoutes.MainFilter
import booking.filter.navigation.BaseFilterNavigationRoutes.SearchAddress
import by.zalrezo.feature.booking.filter.ui.screen.base.composables.components.BaseFiltersScreen
import by.zalrezo.feature.booking.filter.ui.screen.route.RoutesScreen
import designsystem.navigation.rememberResultStore

@Composable
fun BaseFilterNavigation(
    startDestination: BaseFilterNavigationRoutes,
    onBack: () -> Unit = {},
) {
    val results = rememberResultStore()
    val navigator = rememberNavBackStack(startDestination)
    // Results are stored under the class name of the result type
    val resultKey = AddressResult::class.toString()
    NavDisplay(
        backStack = navigator,
        onBack = { navigator.removeLastOrNull() },
        entryProvider = entryProvider {
            entry<MainFilter> {
                // Null until the search screen has stored a result.
                val address = results.results[resultKey]?.value as AddressResult?

                BaseFiltersScreen(
                    addressResult = address,
                    onBackPressed = onBack,
                    onShowSearchAddress = {
                        navigator.add(SearchAddress)
                    },
                )
            }

            // Writes the chosen address before popping, so MainFilter reads the new value when it
            // is shown again.
            entry<SearchAddress> {
                RoutesScreen(
                    onBackPressed = { navigator.removeLastOrNull() },
                    onSearchResult = { result ->
                        results.results[resultKey] = mutableStateOf(result)
                        navigator.removeLastOrNull()
                    },
                )
            }
        },
    )
}
