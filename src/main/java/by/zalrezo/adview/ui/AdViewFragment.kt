package by.zalrezo.adview.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import s9.ModalDialogBottomSheetFragment
import by.zalrezo.adview.sdui.data.UiAction
import by.zalrezo.adview.sdui.ui.ktx.metadataToJson
import by.zalrezo.adview.sdui.ui.ktx.uiComponentToJson
import by.zalrezo.adview.ui.compose.AdViewGalleryScreen
import by.zalrezo.mediator.api.PhoneFeatureApi
import kotlin.jvm.internal.FunctionAdapter
import app.priratro.render.UiEvent

class AdViewFragment : DaggerDialogFragment() {
    private lateinit var adViewVM: AdViewVM

    internal lateinit var adViewTracker: AdViewTrackerTwoWay

    /**
     * Callers must pass a UiEvent.OnClick whose action is UiAction.OpenModal; any other event or
     * action throws ClassCastException.
     */
    private suspend fun openServerDrivenModal(uiEventValue: UiEvent) {
        val clickEvent = uiEventValue as UiEvent.OnClick
        val metadataJson = clickEvent.metadata.metadataToJson()
        val componentJson = (clickEvent.action as UiAction.OpenModal).data.uiComponentToJson()
        val bottomSheet = ModalDialogBottomSheetFragment.newInstance(componentJson, metadataJson)
        // With a null tag the sheet cannot be looked up later by tag.
        bottomSheet.show(childFragmentManager, null)
    }

    /**
     * Both outcomes clear the loading state, so the progress indicator ends whether the phone
     * action succeeds or fails.
     */
    private class PhoneCallbackImpl(
        private val fragment: AdViewFragment,
    ) : PhoneFeatureApi.PhoneActionListener {
        override fun onError() {
            fragment.adViewVM.updateLoadingState(false)
        }

        override fun onSuccess() {
            fragment.adViewVM.updateLoadingState(false)
        }
    }

    private class GalleryScreenContent(
        private val data: AdViewVM.GalleryData,
        private val fragment: AdViewFragment,
    ) {
        @Composable
        fun Content() {
            // The prepayment, submit and choose-another-prepayment callbacks are intentionally
            // empty here.
            AdViewGalleryScreen(
                data = data,
                onSimilarAdsClick = { openConversationFromGallery(fragment) },
                onPhoneClick = { showPhoneFromGallery(fragment) },
                onContactClick = { onGalleryContactClick(fragment) },
                onShareClick = { onGalleryShareClick(fragment) },
                onBackClick = { onGalleryCloseClick(fragment) },
                onPageDisplayed = { index -> onGalleryPageChanged(fragment, index) },
                sduiAction = { onGalleryAction(fragment) },
                onConfirmPrepaymentClick = ::onGalleryNoOp,
                onSubmitClick = ::onGalleryNoOp2,
                onChooseAnotherPrepaymentClick = ::onGalleryNoOp3,
                onEditDatesClicked = { onBookingPriceClick(fragment) },
            )
        }

        private fun openConversationFromGallery(fragment: AdViewFragment) {
            with(fragment.adViewVM) {
                startConversation(fragment.getAdIdOf(), AdViewVM.ConversationClickSource.GALLERY)
            }
        }

        private fun onGalleryPageChanged(
            fragment: AdViewFragment,
            index: Int,
        ) {
            // The tracker's list position is 1-based, so page index 0 is reported as 1.
            fragment.adViewTracker.setListPosition(index + 1)
        }

        private fun onGalleryAction(fragment: AdViewFragment) {
            fragment.adViewVM.trackAdvertEvent()
        }

        private fun onGalleryNoOp2() {
            // Intentionally empty.
        }

        private fun onGalleryNoOp3() {
            // Intentionally empty.
        }

        private fun onBookingPriceClick(fragment: AdViewFragment) {
            with(fragment.adViewVM) {
                val price = fragment.getBookingPriceOf()
                // Both values are null when there is no booking price.
                onBookingEditDatesClick(price?.price, fragment.getBookingPriceOf()?.period)
            }
        }

        private fun showPhoneFromGallery(fragment: AdViewFragment) {
            fragment.adViewVM
                .postPhoneAnalytics(
                    PhoneFeatureApi.PhoneSource.GALLERY,
                    fragment.getAnalyticsOf(),
                )
        }

        private fun onGalleryContactClick(fragment: AdViewFragment) {
            fragment.adViewVM.onFavoriteClickForCurrent(fragment.getAnalyticsOf())
        }

        private fun onGalleryShareClick(fragment: AdViewFragment) {
            fragment.adViewVM.clearPlaceholderState()
        }

        private fun onGalleryCloseClick(fragment: AdViewFragment) {
            fragment.closeGallery()
        }

        private fun onGalleryNoOp() {
            // Intentionally empty.
        }
    }

    // FunctionObserver helper class for converting lambda to LiveData observer
    private class FunctionObserver(
        private val function: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Two wrappers around the same function compare equal, so a LiveData observer can be
         * matched by its wrapped function.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*>) return false
            if (other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Derived from the wrapped function, consistent with equals.
         */
        override fun hashCode(): Int = function.hashCode()
    }
}
