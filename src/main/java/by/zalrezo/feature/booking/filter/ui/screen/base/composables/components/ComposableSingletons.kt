/*
 * Holds two composable lambdas, each created once and shared: one draws nothing, and the other
 * renders BaseFiltersScreenContent from a sample filter state kept in local Compose state. The
 * screen reads state.value and sends every FilterAction back into handleAction. For the actions it
 * handles, handleAction writes a modified copy to state.value, and the screen recomposes with that
 * value. Only CardClick, SelectPopularCity and Show change the state. SelectRangeDate,
 * UpdateGuests and any other action fall into the else branch and are dropped.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.CurrentAddress
import booking.filter.state.FilterAction
import booking.filter.state.Guests
import booking.filter.state.PopularCity
import booking.filter.state.When
import booking.filter.state.Where
import by.zalrezo.feature.booking.filter.ui.screen.base.composables.models.FilterExpandedState
import app.booking3.ChildrenAge
import app.booking3.GuestGroup
import by.zalrezo.resources.R
import kotlin.collections.listOf

/**
 * Because this is an object, each lambda property is initialised once, and every caller gets the
 * same instance.
 */
internal object ComposableSingletons {
    /**
     * This composable emits no UI, and getEmptyContent hands out this same instance.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    // Filters screen content driven by a local sample state.
    val baseFiltersScreenContentLambda: @Composable () -> Unit = {
        val state = remember {
            // remember keeps this MutableState across recompositions, so the sample data is built
            // once each time the lambda enters composition, and edits made through handleAction
            // persist. Every guest group starts with both steppers enabled. The pets group is the
            // only one given childrenAge entries, four of them.
            mutableStateOf(
                BaseFilterScreenState(
                    currentState = FilterExpandedState.NONE,
                    where = Where(
                        popularCities = listOf(
                            PopularCity(
                                1,
                                "Минск",
                                "",
                                "Минск",
                                ""
                            )
                         ), selectAddress = CurrentAddress("Minsk", "minsk")
                    ),
                    whenData = When(null, "Выберите даты", "14 ночей"),
                    guest = Guests(
                        rangeItems = listOf(
                            GuestGroup(
                                id = "adults",
                                titleRes = R.string.booking_calendar_guest_group_title_adults,
                                count = 2,
                                minusEnabled = true,
                                plusEnabled = true,
                                descriptionRes = R.string.booking_calendar_guest_group_description_adults
                            ),
                            GuestGroup(
                                id = "infants",
                                titleRes = R.string.booking_calendar_guest_group_title_infants,
                                count = 1,
                                minusEnabled = true,
                                plusEnabled = true,
                                descriptionRes = R.string.booking_calendar_guest_group_description_infants
                            ),
                            GuestGroup(
                                id = "children",
                                titleRes = R.string.booking_calendar_guest_group_title_children,
                                count = 3,
                                minusEnabled = true,
                                plusEnabled = true,
                                descriptionRes = R.string.booking_calendar_guest_group_description_children
                            ),
                            GuestGroup(
                                id = "teenagers",
                                titleRes = R.string.booking_calendar_guest_group_title_teenagers,
                                count = 4,
                                minusEnabled = true,
                                plusEnabled = true,
                                descriptionRes = R.string.booking_calendar_guest_group_description_teenagers
                            ),
                            GuestGroup(
                                id = "pets",
                                titleRes = R.string.booking_calendar_guest_group_title_pets,
                                count = 5,
                                minusEnabled = true,
                                plusEnabled = true,
                                childrenAge = listOf(
                                    ChildrenAge(value = 5),
                                    ChildrenAge(value = 3),
                                    ChildrenAge(value = 0),
                                    ChildrenAge(value = 1)
                                ),
                                descriptionRes = R.string.booking_calendar_guest_group_description_pets
                            )
                        ),
                        guestsFormat = "Выберите гостей"
                    )
                )
            )
        }

        val handleAction: (action: FilterAction) -> Unit = {
            when (it) {
                is FilterAction.CardClick -> {
                    // A card click makes the card named by idClick the expanded one, and copy
                    // keeps all other fields as they were.
                    state.value =
                        state.value.copy(currentState = it.idClick)
                }

                is FilterAction.SelectPopularCity -> {
                    // The popular city list is kept, but the address is set to a fixed Gomel
                    // CurrentAddress. Nothing is read from the action, so every SelectPopularCity
                    // gives the same result.
                    state.value =
                        state.value.copy(where = Where(state.value.where.popularCities, CurrentAddress("Gomel", "gomel")))
                }

                FilterAction.Clear -> {

                }

                FilterAction.Show -> {
                    // Show expands the Where card. When Where is already expanded, state.value is
                    // not written at all.
                    if (state.value.currentState != FilterExpandedState.WHERE) {
                        state.value = state.value.copy(currentState = FilterExpandedState.WHERE)
                    }
                }

                else -> {}
            }
        }

        BaseFiltersScreenContent(state.value, handleAction)
    }

    /**
     * Returns the shared emptyContentLambda instead of building a new lambda, so repeated calls
     * return the identical instance.
     */
    fun getEmptyContent(): @Composable () -> Unit {
        return emptyContentLambda
    }
}
