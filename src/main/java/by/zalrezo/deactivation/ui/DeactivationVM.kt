/*
 * Drives the deactivation flow by posting one-shot events to LiveData, which a screen observes to
 * open feedback, buyer picking or store rating, to show a success dialog, or to finish. Two
 * private flags decide which step follows a picked buyer and how the flow ends; onPickABuyer
 * copies them from the buyer, and the two onZalrezo handlers force one of them on.
 */
package by.zalrezo.deactivation.ui

import androidx.lifecycle.MutableLiveData

import buyer.BuyerItem

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2

class DeactivationVM : BaseViewModel() {
    val openZalrezoFeedback = MutableLiveData<Event2<Unit>>()
    val openPickABuyer = MutableLiveData<Event2<String?>>()
    val openMarketRateUs = MutableLiveData<Event2<Unit>>()
    val openSuccessDeactivationDialog = MutableLiveData<Event2<Unit>>()
    val finish = MutableLiveData<Event2<Unit>>()

    private var isZalrezoFeedbackAllowed = false
    private var isZalrezoMarketRateUsAllowed = false

    fun onZalrezoFeedback() {
        // isZalrezoFeedbackAllowed заменит на true
        isZalrezoFeedbackAllowed = true
        openZalrezoFeedback.value = Event2(Unit)
    }

    fun onPickABuyer(pickABuyerData: BuyerItem) {
        isZalrezoFeedbackAllowed = pickABuyerData.isZalrezoFeedbackAllowed
        isZalrezoMarketRateUsAllowed = pickABuyerData.isZalrezoMarketRateUsAllowed

        openPickABuyer.value = Event2(pickABuyerData.userId)
    }

    /**
     * Market rating takes priority over feedback. With both flags false, as on a fresh instance,
     * the flow falls through to onEndDeactivation, which then shows the success dialog.
     */
    fun onPickedABuyer() {
        if (isZalrezoMarketRateUsAllowed) {
            openMarketRateUs()
        } else if (isZalrezoFeedbackAllowed) {
            openZalrezoFeedback.value = Event2(Unit)
        } else {
            onEndDeactivation()
        }
    }

    fun openMarketRateUs() {
        openSuccessDeactivationDialog.value = Event2(Unit)
        openMarketRateUs.value = Event2(Unit)
    }

    fun onEndDeactivation() {
        if (isZalrezoFeedbackAllowed) {
            finish.value = Event2(Unit)
        } else {
            openSuccessDeactivationDialog.value = Event2(Unit)
        }
    }

    fun onZalrezoMarketRateUs() {
        isZalrezoMarketRateUsAllowed = true
        openMarketRateUs()
    }
}
