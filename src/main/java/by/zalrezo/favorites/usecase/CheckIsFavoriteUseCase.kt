package by.zalrezo.favorites.usecase

/**
 * Проверка на нахождение в избранном.
 *
 * @return результат проверки. true, если объявление находится в избранном
 */
internal interface CheckIsFavoriteUseCase {

    /**
     * With a null listId the result can still be true, since which id is checked depends on the
     * implementation's API-variant flag.
     */
    suspend operator fun invoke(adId: Long, listId: Long?): Boolean
}
