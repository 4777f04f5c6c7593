/*
 * Loads and deletes the user's cards through MyCardsApi, running each call on the IO dispatcher
 * via the result helper and returning a ResultState.
 */
package by.zalrezo.mycards.data

import by.zalrezo.mycards.backend.CardsResponse
import by.zalrezo.mycards.backend.MyCardsApi
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState

internal open class MyCardsRepository(

    private val dispatcher: DispatchersProvider,

    private val myCardsApi: MyCardsApi

) {

    open suspend fun deleteCard(cardId: String): ResultState<Unit> {
        return result(dispatcher.io) {
            myCardsApi.deleteCard(cardId)
            // Returning Unit discards whatever deleteCard yields, so callers only see success or
            // failure.
            Unit
        }
    }

    open suspend fun getCards(): ResultState<CardsResponse> {
        return result(dispatcher.io) {
            // The CardsResponse is passed through unchanged inside the ResultState.
            myCardsApi.getCards()
        }
    }

}
