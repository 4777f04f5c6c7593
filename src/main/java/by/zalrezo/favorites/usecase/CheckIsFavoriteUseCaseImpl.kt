/*
 * Answers whether an ad is in favorites by choosing which identifier to query from a preference
 * flag, then asking the repository on the IO dispatcher.
 */
package by.zalrezo.favorites.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.withContext
import preferences.AppPreferencesCheck

/**
 * Имплементация [CheckIsFavoriteUseCase].
 */
internal class CheckIsFavoriteUseCaseImpl(
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val dispatchersProvider: DispatcherProvider,
) : CheckIsFavoriteUseCase {

    /**
     * Проверка на нахождение в избранном.
     *
     * @return результат проверки. true, если объявление находится в избранном
     */
    override suspend fun invoke(adId: Long, listId: Long?): Boolean = withContext(dispatchersProvider.io) {
        // When isVariantTwo is true the ad id is always present; otherwise the nullable list id is
        // used.
        val favoriteAdvertId = if (favoritesApiVersionHelper.isVariantTwo) adId else listId

        // A null id gives false without any repository call.
        favoriteAdvertId?.let {
            favoritesRepository.isFavorite(favoriteAdvertId)
        } ?: false
    }
}
