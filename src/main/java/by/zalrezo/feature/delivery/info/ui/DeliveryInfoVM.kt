/*
 * Loads delivery info for a participant type and publishes it as UI state through LiveData. The
 * interactor's result is run on the io scheduler and delivered on the ui scheduler. It is wrapped
 * into an Lce value and then mapped to a State, so observers of state see Progress first and then
 * either Data or Error.
 */
package by.zalrezo.feature.delivery.info.ui

import androidx.lifecycle.MutableLiveData

import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.rx.SchedulersProvider

import javax.inject.Inject

import timber.log.Timber

@PerFeature
class DeliveryInfoVM @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val deliveryInfoInteractor: DeliveryInfoInteractor,
) : BaseViewModel() {

    val state = MutableLiveData<State>()

    fun loadDeliveryInfo(participantType: ParticipantType) {
        // startWith puts Progress ahead of the request's result, and onErrorReturn turns a failure
        // into an Error item instead of ending the stream with an error. That is why subscribe
        // needs no error handler.
        unsubscribeOnDestroy(deliveryInfoInteractor.getDeliveryInfo(participantType)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .map<Lce<DeliveryInfo>> { Lce.Data(it, DeliveryInfo::class.java) }
            .onErrorReturn { Lce.Error(it, DeliveryInfo::class.java) }
            .startWith(Lce.Progress(DeliveryInfo::class.java))
            .subscribe { response ->
                when (response) {
                    is Lce.Data -> state.value = State.Data(response.data)
                    is Lce.Error -> {
                        Timber.e(response.error)
                        state.value = State.Error
                    }
                    is Lce.Progress -> state.value = State.Progress
                }
            })
    }

    sealed class State {
        class Data(val deliveryInfo: DeliveryInfo) : State()
        object Progress : State()
        object Error : State()
    }

}
