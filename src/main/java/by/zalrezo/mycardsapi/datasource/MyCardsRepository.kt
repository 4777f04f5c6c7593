/*
 * Thin repository over MyCardsApi: each method forwards one API call, and only getCards and
 * tokenCard hand dispatcher.io to their wrappers, while the other three call the API directly.
 */
package by.zalrezo.mycardsapi.datasource

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.mycardsapi.datasource.model.CardTokenizationResponse
import by.zalrezo.mycardsapi.datasource.model.CardsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.Result2

open class MyCardsRepository(
    private val dispatcher: DispatcherProvider,
    private val myCardsApi: MyCardsApi
) {

    open suspend fun getCards(): Result2<CardsResponse> = result(dispatcher.io) {
        myCardsApi.getCards()
    }

    open suspend fun getCardsNew(): Result<List<Card>> = myCardsApi.getCardsNew()

    open suspend fun deleteCard(cardId: String): Result<Unit> = myCardsApi.deleteCard(cardId)

    /**
     * Cold flow: tokenCard runs again on every collection, flowOn moves that call onto
     * dispatcher.io, and each collection emits exactly one response.
     */
    fun tokenCard(): Flow<CardTokenizationResponse>  = flow {
        emit(myCardsApi.tokenCard())
    }.flowOn(dispatcher.io)

    suspend fun getTokenCardResult(): Result<CardTokenizationResponse> = myCardsApi.getTokenCardResult()
}
