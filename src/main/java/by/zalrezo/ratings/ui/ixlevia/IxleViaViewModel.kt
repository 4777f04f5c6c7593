/*
 * Drives the buyer-selection screen for one ad. Screen state sits in a MutableStateFlow, and
 * one-off navigation events go through a Channel, both exposed to BaseComposeViewModel.
 * processAction routes each user action. Retry loads buyers through GetBuyersUseCase into state.
 * SelectBuyer marks one buyer in that list. Back emits OpenFeedbackInput for the marked buyer, and
 * Close records an analytics event before dismissing. Dagger supplies the use case and tracker,
 * while adId and requestReview come in at runtime through the assisted factory.
 */
package by.zalrezo.ratings.ui.ixlevia

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.result.valueOrNull
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.ratings.ui.ixlevia.data.usecases.GetBuyersUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import ixlevia.FeedbackEvent
import ixlevia.IxleViaAction
import ixlevia.IxleViaItemData
import ixlevia.IxleViaScreenState
import ratings.analytics.BuyersListShown
import ratings.analytics.ConditionModelBase
import ratings.analytics.RatingLabels

class IxleViaViewModel @AssistedInject constructor(
    private val getBuyersUseCase: GetBuyersUseCase,
    private val tracker: AnalyticsTracker,
    @Assisted private val adId: Long,
    @Assisted private val requestReview: Boolean,
) : BaseComposeViewModel<IxleViaScreenState, IxleViaAction, FeedbackEvent>() {

    /**
     * Built with the default Channel capacity, so it is a rendezvous channel and a send waits
     * until the screen receives.
     */
    private val _events = Channel<FeedbackEvent>()
    override val eventChannel: Channel<FeedbackEvent> get() = _events

    private val _state = MutableStateFlow(IxleViaScreenState())
    override val mutableState: MutableStateFlow<IxleViaScreenState> get() = _state

    /**
     * Dagger generates this. Callers pass only the assisted ad id and flag, and the remaining
     * constructor parameters are injected.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(adId: Long, requestReview: Boolean): IxleViaViewModel
    }

    override suspend fun processAction(action: IxleViaAction) {
        when (action) {
            // The Loading action sends the Dismiss event rather than loading.
            IxleViaAction.Loading -> sendEvent(FeedbackEvent.Dismiss)
            IxleViaAction.Retry -> loadBuyers()
            IxleViaAction.Close -> submitSelection()
            IxleViaAction.Back -> confirmSelectedBuyer()
            is IxleViaAction.SelectBuyer -> selectBuyer(action.buyer)
        }
    }

    private suspend fun loadBuyers() {
        // Clears any earlier error first, so a retry shows the spinner instead of the previous
        // failure.
        updateState { copy(isLoading = true, error = null) }

        val result = getBuyersUseCase(adId)
        val throwable = result.exceptionOrNull()
        // Only a ZalrezoBackendException is shown as it is. Any other failure, or a success without
        // a value, becomes a ZalrezoBackendException wrapping the cause.
        when (val ex = throwable as? ZalrezoBackendException) {
            null -> {
                val data = result.valueOrNull()
                when (data) {
                    null -> {
                        // Any other failure (or a missing value) is wrapped into a backend error
                        val error = ZalrezoBackendException(cause = throwable ?: NullPointerException())
                        updateState { copy(isLoading = false, error = error) }
                    }

                    else -> {
                        // Tracking only fires when both lists have items. For example, 3 enabled
                        // and 0 disabled buyers update the state but send no BuyersListShown.
                        if (data.enabledBuyers.isNotEmpty() && data.disabledBuyers.isNotEmpty()) {
                            tracker.track(BuyersListShown(adId))
                        }

                        // error is not touched here because the start of the load already set it
                        // to null.
                        updateState {
                            copy(
                                adTitle = data.adName,
                                buyers = data.enabledBuyers,
                                disabledBuyers = data.disabledBuyers,
                                isLoading = false,
                            )
                        }
                    }
                }
            }

            else -> updateState { copy(isLoading = false, error = ex) }
        }
    }

    private fun submitSelection() {
        // The label passed to analytics depends on the requestReview flag given at creation.
        tracker.track(ConditionModelBase(adId, RatingLabels.getReviewLabel(requestReview)))
        sendEvent(FeedbackEvent.Dismiss)

    }

    private fun confirmSelectedBuyer() {
        // Only the enabled buyers list is searched. With no marked buyer, or a marked buyer whose
        // id is null, no event is sent.
        val selected = state.value.buyers.find { it.isSelected } ?: return
        selected.id?.let {
            sendEvent(
                FeedbackEvent.OpenFeedbackInput(
                    adId = adId,
                    userId = it
                )
            )
        }
    }

    private fun selectBuyer(selectedBuyer: IxleViaItemData) {
        updateState {
            // Marks buyers by id. For example, ids [1, 2, 3] with 2 marked, then selecting 3, give
            // flags [false, false, true]. If the selected id is null, every buyer with a null id
            // becomes marked.
            copy(buyers = buyers.map { it.copy(isSelected = it.id == selectedBuyer.id) })
        }
    }

    companion object {
        /**
         * Wraps the assisted factory so the AndroidX ViewModel machinery can build this view model
         * with runtime arguments.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            adId: Long,
            requestReview: Boolean,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not consulted; this factory always builds a IxleViaViewModel with
            // the captured ad id and flag.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(adId, requestReview) as T
        }
    }
}
