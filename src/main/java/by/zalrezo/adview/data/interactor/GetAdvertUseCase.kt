/*
 * Loads one advert for the ad view and reports it as a flow of AdvertState. The pipeline fetches
 * the advert by numeric id and locale, looks up its favorite status, converts it, and closes the
 * performance traces in order. An HTTP 404 becomes NotFound, while other errors go on to the
 * collector. When the advert is the user's own, a later step adds the owner phones, and all
 * upstream work runs on the io dispatcher.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.backend.advert.AdvertViewApi
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.PhoneInteractor
import by.zalrezo.searchapi.backend.entity.Advert
import app.device.LocaleSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import preferences.AppPreferencesCheck
import retrofit2.HttpException

open class GetAdvertUseCase(

    private val advertViewApi: AdvertViewApi,
    private val advertConverter: AdvertAV.AdvertMapper,
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val locale: LocaleSource,
    private val adViewTracker: AdViewTracker,
    private val phonesInteractor: PhoneInteractor,
    private val dispatcher: DispatcherProvider
) {
    /**
     * adId must parse as a Long. Otherwise toLong throws NumberFormatException, which the catch
     * below rethrows because it is not an HttpException.
     */
    open operator fun invoke(adId: String): Flow<AdvertState> {
        return flow<AdvertState> {
            val response = advertViewApi.getAdvert(adId.toLong(), locale.code)
            val advert = response.advert

            // The page-load trace ends once the response arrives. The content trace that starts
            // next covers the favorite lookup and the conversion.
            adViewTracker.finishPageLoadTrace(isSuccess = true)
            adViewTracker.startContentTrace()


            // The favorites key depends on the API variant: variant two uses the advert id and the
            // other variant uses listId. A null key is looked up as -1.
            val listId = if (favoritesApiVersionHelper.isVariantTwo) advert.id else advert.listId
            val isFavorite = favoritesRepository.isFavorite(listId ?: -1)

            val value = advertConverter.convert(advert, isFavorite)

            adViewTracker.finishContentTrace(isSuccess = true)

            emit(AdvertState.Success(value, advert))
        }.catch { e ->
            adViewTracker.finishContentTrace(isSuccess = false)
            // The catch sees failures from every step in the flow block, and any failure marks the
            // content trace as failed. Only an HTTP 404 is emitted as NotFound, and every other
            // error is rethrown.
            if (e is HttpException && e.code() == 404) emit(AdvertState.NotFound) else throw e
        }.map {
            // NotFound passes through this step unchanged.
            if (it !is AdvertState.Success) return@map it

            // Phones are requested only when isMy is true. A result other than Data leaves the
            // state as it was, without owner phones.
            if (it.value.isMy) {
                val phones = phonesInteractor.getPhone(it.value.id, PhoneInteractor.Source.ADVIEW)
                if (phones is PhoneInteractor.PhoneResult.Data) {
                    it.copy(value = it.value.copy(ownerPhones = phones.phones))
                } else {
                    it
                }
            } else {
                it
            }
        }.flowOn(dispatcher.io)
    }

    sealed class AdvertState {
        /**
         * toString labels this state "Advert" instead of using the class name.
         */
        data class Success(val value: AdvertAV, val advert: Advert) : AdvertState() {
            override fun toString(): String = "Advert(value=$value, advert=$advert)"
        }

        object NotFound : AdvertState()
    }
}
