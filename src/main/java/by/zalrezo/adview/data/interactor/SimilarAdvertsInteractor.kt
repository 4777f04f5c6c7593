/*
 * Fetches the adverts similar to a given advert in the current locale's language, converts each
 * one and sets its favorite flag from the favorites repository, and emits them all as one list. If
 * the similar-adverts request fails, the Single fails; if a single favorite lookup fails, that
 * advert is simply marked as not favorite.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.backend.advert.SimilarAdvertsApi
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

@PerFeature
internal open class SimilarAdvertsInteractor @Inject constructor(
    private val similarAdvertsApi: SimilarAdvertsApi,
    private val converter: AdvertAV.AdvertMapper,
    private val appLocale: AppLocale,
    private val favoritesRepository: FavoritesRepository
) {
    /**
     * A null adverts field gives an empty list. The second flatMap's result selector copies each
     * converted advert with the flag from its own lookup.
     */
    open fun getSimilarAdverts(advertId: Long): Single<List<AdvertAV>> = rxSingle { similarAdvertsApi.getSimilarAdverts(
        advertId, appLocale.currentLocale().language
    ) }
        .toObservable()
        .flatMap { Observable.fromIterable(it.adverts.orEmpty()) }
        .map { converter.convert(it, false) }
        .flatMap({
            // An advert with a null listId is looked up as -1.
            rxSingle { favoritesRepository.isFavorite(it.listId ?: -1) }
                .onErrorResumeNext { _: Throwable -> Single.just(false) }
                .toObservable()
        }, { advert, favorite ->
            advert.copy(isFavorite = favorite)
        })
        .toList()
        .map { it.toList() }
}
