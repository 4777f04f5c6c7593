/*
 * Chooses the suggestion source: booking requests use the GeoRepository source, all others the
 * Yandex suggester.
 */
package by.zalrezo.geo.data

class SuggestRepositorySelector(
    private val yandexSuggestRepository: YandexSuggesterRepository,
    private val zalrezoSuggestRepository: GeoRepository,
) {

    fun select(isBooking: Boolean): SuggestRepository {
        return if (isBooking) {
            zalrezoSuggestRepository
        } else {
            yandexSuggestRepository
        }
    }
}
