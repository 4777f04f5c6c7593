/*
 * Holds the state of one deactivation flow and turns calls forwarded by DeactivationActivity into
 * LiveData events. Each method updates buyerPicked, confirmed or deactivationReason and then sets
 * an event, which the activity observes to change screens or finish. Event values are set with
 * value, so the methods must run on the main thread.
 */
package by.zalrezo.deactivation.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.deactivation.data.DeactivationReason
import pickabuyer.PickABuyerData

class DeactivationViewModel : BaseViewModel() {

    val stepEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val finishEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val buyerEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val successEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val closeEvent: MutableLiveData<Resource<Unit>> = MutableLiveData()

    private var buyerPicked = false

    private var confirmed = false

    var deactivationReason: DeactivationReason? = null

    fun closeScreen() {
        closeEvent.value = Resource(Unit)
    }

    /**
     * Marks buyerPicked as true and moves straight to the next step, without going through the
     * buyer screen.
     */
    fun selectReason(reason: DeactivationReason?) {
        buyerPicked = true
        deactivationReason = reason
        stepEvent.value = Resource(Unit)
    }

    fun confirmDeactivation() {
        confirmed = true
        emitSuccess()
    }

    /**
     * Stores the flags from the picker and asks the activity to open the buyer screen.
     * onPickerResult later reads these flags.
     */
    fun onBuyerPicked(pickABuyerData: PickABuyerData, reason: DeactivationReason?) {
        buyerPicked = pickABuyerData.buyerPicked
        confirmed = pickABuyerData.confirmed
        deactivationReason = reason
        buyerEvent.value = Resource(Unit)
    }

    /**
     * For example, if onBuyerPicked stored confirmed=false, the return leads to stepEvent and the
     * next fragment. With confirmed=true, it leads to the success dialog. Both non-confirmed
     * branches emit the same event.
     */
    fun onPickerResult() {
        when {
            confirmed -> emitSuccess()
            buyerPicked -> stepEvent.value = Resource(Unit)
            else -> stepEvent.value = Resource(Unit)
        }
    }

    fun emitSuccess() {
        // The success dialog is shown before finishEvent triggers the rating prompt.
        successEvent.value = Resource(Unit)
        finishEvent.value = Resource(Unit)
    }

}
