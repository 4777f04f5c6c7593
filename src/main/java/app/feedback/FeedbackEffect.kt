/*
 * Defines the sealed set of feedback effects as subclasses of BasePaymentResult. Each
 * string-resource field is annotated on both its constructor parameter and its backing field.
 */
package app.feedback

import androidx.annotation.StringRes
import app.analytics9.AnalyticsData
import by.zalrezo.mediator.api.RatingsFeatureApi
import mvi.BasePaymentResult

sealed class FeedbackEffect : BasePaymentResult() {
    data class ShowSnackBarError(@param:StringRes @field:StringRes
        val stringRes: Int,) : FeedbackEffect()
    data class OpenUserScreen(val userId: String) : FeedbackEffect()
    /**
     * OpenGallery is a plain class, not a data class, so two instances compare by identity.
     */
    class OpenGallery(val images: List<String>, val position: Int, val feedbackListing: RatingsFeatureApi.FeedbackGallerySource, val analytics: AnalyticsData,) : FeedbackEffect()

    data class Complaint(val feedbackId: String) : FeedbackEffect()

    data class Edit(val feedbackId: String) : FeedbackEffect()

    data class ShowSuccessToast(@param:StringRes @field:StringRes
        val stringRes: Int, ) : FeedbackEffect()
}
