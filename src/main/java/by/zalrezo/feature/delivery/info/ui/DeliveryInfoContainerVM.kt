/*
 * Loads a DeliveryInfo off the main thread and publishes it through LiveData for observers on the
 * UI thread.
 */
package by.zalrezo.feature.delivery.info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.rx.SchedulersProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

@PerFeature
class DeliveryInfoContainerVM @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val deliveryInfoInteractor: DeliveryInfoInteractor
) :
    BaseViewModel() {

    private val mutableDeliveryInfo = MutableLiveData<DeliveryInfo>()

    val deliveryInfo: LiveData<DeliveryInfo>
        get() {
            return mutableDeliveryInfo
        }

    fun loadDeliveryInfo(participantType: ParticipantType) {
        // The result is wrapped as Lce: Progress is emitted first, then Data on success or Error
        // on failure, because onErrorReturn turns a failure into a value instead of ending the
        // stream with an error. The subscription is handed to unsubscribeOnDestroy, and each call
        // starts another one.
        unsubscribeOnDestroy(deliveryInfoInteractor.getDeliveryInfo(participantType)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .map<Lce<DeliveryInfo>> { Lce.Data(it, DeliveryInfo::class.java) }
            .onErrorReturn { error -> Lce.Error(error, DeliveryInfo::class.java) }
            .startWith(Lce.Progress(DeliveryInfo::class.java))
            .subscribe(Consumer {
                // Progress is ignored; only Data changes the LiveData, and an error is just
                // logged, leaving the previous value in place.
                if (it is Lce.Data) {
                    mutableDeliveryInfo.value = it.data
                }
                else if (it is Lce.Error) {
                    Timber.e(it.error)
                }
            }))
    }
}
