/*
 * Deletes a saved card by id on the IO dispatcher, handing back the repository's Result unchanged
 * so a failed deletion reaches the caller as a failure.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import kotlinx.coroutines.withContext

internal class MyCardsDeleteCardUseCase(
    private val myCardsRepository: MyCardsRepository,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend operator fun invoke(cardId: String): Result<Unit> = withContext(dispatchersProvider.io) {
        return@withContext myCardsRepository.deleteCard(cardId = cardId)
    }
}
