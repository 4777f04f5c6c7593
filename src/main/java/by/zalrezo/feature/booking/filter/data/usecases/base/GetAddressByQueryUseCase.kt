/*
 * Fetches address suggestions for a query, paired with a flag that is true only when the lookup
 * failed. The lookup and a 300 ms timer run concurrently on the IO dispatcher.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import suggest.AddressSuggest
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.geo.data.SuggestRepositorySelector
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import result.fold

class GetAddressByQueryUseCase(
    private val suggestRepositoryFactory: SuggestRepositorySelector,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend operator fun invoke(query: String): Pair<List<AddressSuggest>, Boolean> {
        return withContext(dispatchersProvider.io) {
            val resultSuggest = async {
                // A failed result becomes an empty list with the flag true; on success each
                // suggestion's URI string becomes the address tag and its label the address.
                suggestRepositoryFactory.select(true).getSuggestions(query).fold(
                    onSuccess = { list ->
                        Pair(
                            list.map { AddressSuggest(addressTag = it.uri.toString(), address = it.label) },
                            false,
                        )
                    },
                    onFailure = {
                        Pair(emptyList<AddressSuggest>(), true)
                    },
                )
            }
            // Suggestions are returned no sooner than 300 ms after the request.
            val minimumDelay = async { delay(300L) }
            // Awaiting the timer first sets only a lower bound on the total time: a 100 ms lookup
            // returns after about 300 ms, a 500 ms lookup after about 500 ms.
            minimumDelay.await()
            resultSuggest.await()
        }
    }
}
