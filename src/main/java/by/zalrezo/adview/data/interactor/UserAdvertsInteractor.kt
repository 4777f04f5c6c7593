/*
 * Loads the adverts of one account through a search filtered by the account id under the "atid"
 * key, in the current locale's language. It converts each advert, sets its favorite flag from the
 * favorites repository and gathers the results into one list. Only a failed search fails the
 * Single; a failed favorite lookup gives false for that advert.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.backend.advert.UserAdvertsApi
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

@PerFeature
internal open class UserAdvertsInteractor @Inject constructor(
    private val userAdvertsApi: UserAdvertsApi,
    private val converter: AdvertAV.AdvertMapper,
    private val appLocale: AppLocale,
    private val favoritesRepository: FavoritesRepository
) {
    /**
     * Each advert is converted with false as the second argument and then paired with its own
     * favorite lookup by the second flatMap's result selector. A null adverts field yields an
     * empty list.
     */
    fun getUserAdverts(accountId: Long): Single<List<AdvertAV>> = rxSingle { userAdvertsApi.searchAds(
        30,
        null,
        mapOf("atid" to accountId.toString()),
        appLocale.currentLocale().language,
        "00000000-0000-0000-0000-000000000000"
    ) }
        .toObservable()
        .flatMap { Observable.fromIterable(it.adverts.orEmpty()) }
        .map { converter.convert(it, false) }
        .flatMap({
            // An advert with a null listId is queried as -1.
            rxSingle { favoritesRepository.isFavorite(it.listId ?: -1) }
                .onErrorResumeNext { _: Throwable -> Single.just(false) }
                .toObservable()
        }, { advert, favorite ->
            advert.copy(isFavorite = favorite)
        })
        .toList()
        .map { it.toList() }
}
