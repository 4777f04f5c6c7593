/*
 * Loads traveling activities from the repository on the IO dispatcher and turns them into a
 * TravelIdeasModel. A backend exception, or a result with no value, gives a model with an empty
 * action list and no title or description set here. Otherwise the title and description come from
 * string resources, and each activity goes through the mapper.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import app.booking.TravelingActivityMapper
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import kotlinx.coroutines.withContext
import app.resources.StringProvider
import app.result.valueOrNull
import app.routes.TravelIdeasModel

internal class GetTravelingActivitiesUseCase(
    private val bookingRepository: BookingRepository,
    private val dispatchersProvider: DispatcherProvider,
    private val resourcesProvider: StringProvider,
    private val travelingActivitiesFormatter: TravelingActivityMapper,
) {
    suspend operator fun invoke(): TravelIdeasModel = withContext(dispatchersProvider.io) {
        val response = bookingRepository.getTravelingActivities()

        // A ZalrezoBackendException is handled first. Any other exception, or none, falls to the
        // else branch, where the value decides the outcome.
        when (val exception = response.exceptionOrNull()) {
            is ZalrezoBackendException -> {
                TravelIdeasModel(actions = emptyList())
            }

            else -> {
                val travelingActionResponse = response.valueOrNull()

                // A null value covers both a failure with a non-backend exception and a result
                // that carries no value; both end in empty actions.
                if (travelingActionResponse == null) {
                    // Исключение только создаётся, ошибка не пробрасывается
                    ZalrezoBackendException(cause = exception ?: NullPointerException())
                    // This model, and not the exception above, is what the block returns.
                    TravelIdeasModel(actions = emptyList())
                } else {
                    TravelIdeasModel(
                        title = resourcesProvider.getString(R.string.booking_base_filters_traveling_ideas),
                        description = resourcesProvider.getString(R.string.booking_base_filters_traveling_ideas_description),
                        actions = travelingActionResponse.map {
                            // One action per response item, in response order.
                            travelingActivitiesFormatter.toActivityItem(it)
                        },
                    )
                }
            }
        }
    }
}
