/*
 * Builds the text of the self-employed account-info popup, tracks its views and confirm clicks,
 * and signals confirmation through LiveData. Parent categories 1000 and 25000 get the confirmation
 * title and text plus booking-prefixed event names. Any other value, null included, gets the
 * info-required variant. Observers of confirmEvent hear from both confirm and trackConfirmClick,
 * while bookingConfirmEvent fires only for category 25000.
 */
package by.zalrezo.solranor.ui.adinsertion

import adanalytics.PopupClickEvent
import adanalytics.PopupViewEvent
import pellemex.FillAccountInfoDialogContent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.resources.R

class SelfEmployedInfoViewModel2(private val tracker: AnalyticsTracker) :
    BaseViewModel() {

    /**
     * The fill-data hint and close label are the same in both branches, so only the title and text
     * depend on the category.
     */
    fun buildSelfEmployedInfo(context: Context, parentCategory: Long?): FillAccountInfoDialogContent {
        return when (parentCategory) {
            1000L, 25000L -> {
                val title = context.getString(R.string.solranor_selfemployed_confirmation_title)
                val text = context.getString(R.string.solranor_selfemployed_confirmation_text)
                val fillAccountInfoHint = context.getString(R.string.solranor_selfemployed_info_required_fill_data)
                val cancelButtonTitle = context.getString(R.string.solranor_selfemployed_info_required_close)

                FillAccountInfoDialogContent(title, text, fillAccountInfoHint, cancelButtonTitle)
            }

            else -> {
                val title = context.getString(R.string.solranor_selfemployed_info_required_title)
                val text = context.getString(R.string.solranor_selfemployed_info_required_text)
                val fillAccountInfoHint = context.getString(R.string.solranor_selfemployed_info_required_fill_data)
                val cancelButtonTitle = context.getString(R.string.solranor_selfemployed_info_required_close)

                FillAccountInfoDialogContent(title, text, fillAccountInfoHint, cancelButtonTitle)
            }
        }
    }

    val confirmEvent = MutableLiveData<Unit>()
    /**
     * Emitted only by trackConfirmClick, alongside confirmEvent.
     */
    val bookingConfirmEvent = MutableLiveData<Unit>()

    fun confirm() {
        // Emits without sending any analytics event, unlike trackConfirmClick.
        confirmEvent.value = Unit
    }

    fun trackConfirmClick(parentCategory: Long?) {
        val eventType = when (parentCategory) {
            1000L, 25000L -> "booking:ad_insertion:popup:click"
            else -> "ad_insertion:popup:click"
        }

        tracker.track(PopupClickEvent(eventType))
        confirmEvent.value = Unit

        // Category 1000 uses the booking event name but does not reach this branch. For example,
        // 25000 sets both events, while 1000 sets only confirmEvent.
        if (parentCategory == 25000L) {
            bookingConfirmEvent.value = Unit
        }
    }

    fun trackPopupView(parentCategory: Long?) {
        val eventType = when (parentCategory) {
            1000L, 25000L -> "booking:ad_insertion:popup:view"
            else -> "ad_insertion:popup:view"
        }

        tracker.track(PopupViewEvent(eventType))
    }

}
