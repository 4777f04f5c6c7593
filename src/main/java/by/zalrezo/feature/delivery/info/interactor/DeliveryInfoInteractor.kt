/*
 * Supplies delivery info for a participant type as an Rx Single. It fetches delivery data from a
 * URL stored in preferences, or uses built-in values when no URL is set or the fetch fails, and
 * then hands the data to DeliveryInfoFormatter.
 */
package by.zalrezo.feature.delivery.info.interactor

import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.backend.entity.data.BEDeliveryData
import by.zalrezo.feature.delivery.backend.entity.data.Buyer
import by.zalrezo.feature.delivery.backend.entity.data.Seller
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.prefs.AppPreferences

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

import javax.inject.Inject

@PerFeature
class DeliveryInfoInteractor @Inject constructor(private val appPreferences: AppPreferences,
                                                 private val deliveryApi: DeliveryApi,
                                                 private val deliveryInfoFormatter: DeliveryInfoFormatter) {

    fun getDeliveryInfo(participantType: ParticipantType): Single<DeliveryInfo> {
        return appPreferences.getDeliveryDataFetchUrl()
                .let {
                    // A null or empty URL skips the network entirely. Otherwise the suspending API
                    // call is wrapped as a Single, and any error it emits is replaced by the local
                    // data, so the result does not fail on fetch errors.
                    if (it.isNullOrEmpty())
                        Single.just(getLocalDeliveryData())
                    else
                        rxSingle { deliveryApi.getBEDeliveryData(it) }.onErrorReturn { getLocalDeliveryData() }
                }
                .map { deliveryInfoFormatter.getDeliveryInfoForState(participantType, it) }
    }

    /**
     * Provides built-in fallback data, passing each value positionally as a string to the Buyer
     * and Seller constructors.
     */
    private fun getLocalDeliveryData(): BEDeliveryData {

        val buyer = Buyer(
                "5",
                "9",
                "3",
                "4",
                "2")

        val seller = Seller(
                "15",
                "150",
                "5",
                "9",
                "4",
                "2",
                "3")

        return BEDeliveryData(buyer, seller)
    }
}
