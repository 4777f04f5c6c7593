/*
 * Fetches an advert, records whether it is a favorite, converts it for display, and sends
 * phone-view and advert-view events unless the viewer owns the listing. getAVAdvert chooses one of
 * two API calls based on isFromMC, looks up favorite status, and maps an HTTP 404 to
 * Result.NotFound while passing other errors on.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.backend.advert.AdvertViewApi
import by.zalrezo.adview.backend.advert.BlocketAdvertViewApi
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.backend.entity.AdvertAVResult
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject

@PerFeature
open class AdvertAVInteractor @Inject constructor(
        private val advertViewApi: AdvertViewApi,
        private val advertConverter: AdvertAV.Converter,
        private val blocketAdvertViewApi: BlocketAdvertViewApi,
        private val accountInfoProvider: AccountInfoProvider,
        private val favoritesRepository: FavoritesRepository,
        private val locale: AppLocale
) {

    open fun getAVAdvert(adId: Long, isFromMC: Boolean): Single<out Result> {
        return (
            if (isFromMC) {
                // The list-id request asks for one item and takes ads[0]; wrapping it in
                // AdvertAVResult lets both branches share the rest of the chain.
                advertViewApi.getAdvertByListId("v.or:$adId", 1, locale.currentLocale().language).map { AdvertAVResult(it.ads[0]) }
            } else {
                advertViewApi.getAdvert(adId, locale.currentLocale().language)
            }
            )
                .map { it.advert }
                .flatMap { advert ->
                    favoritesRepository.isFavorite(advert.listId ?: -1L)
                            .onErrorResumeNext { Single.just(false) }
                            .map { Pair(advert, it) }
                }
                .map { (advert, isFavorite) -> Result.Advert(advertConverter.from(advert, isFavorite)) as Result}
                .onErrorResumeNext {
                    // A failed favorite lookup has already been turned into false, so only advert
                    // loading or conversion errors reach here; 404 becomes NotFound and anything
                    // else stays an error.
                    if (it is HttpException && it.code() == 404) {
                        Single.just(Result.NotFound)
                    } else {
                        Single.error(it)
                    }
                }
    }

    fun sendPhoneViewEvent(listId: Long?, accountId: Long?): Single<Unit> {
        // Nothing is sent when listId is null or accountId matches the current account; the
        // skipped case still succeeds with Unit, and map discards the response body.
        return if (listId != null && !isOwner(accountId)) {
            blocketAdvertViewApi.sendPhoneView(listId).map { }
        } else {
            Single.just(Unit)
        }
    }

    fun sendAdvertViewEvent(listId: Long?, accountId: Long?): Single<Unit> {
        return if (listId != null && !isOwner(accountId)) {
            blocketAdvertViewApi.sendAdvertView(listId).map { }
        } else {
            Single.just(Unit)
        }
    }

    private fun isOwner(accountId: Long?): Boolean {
        return accountId == accountInfoProvider.provideAccountId()
    }


    sealed class Result {
        data class Advert(val value: AdvertAV) : Result()
        object NotFound : Result()
    }
}
