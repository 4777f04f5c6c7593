/*
 * Sends ad-insertion and landing-page analytics to several trackers. A successful insertion is
 * always sent to the AnalyticsTracker as an AdInsertionConfirmedEvent. For new ads only, not
 * edits, it is also logged to AnalyticsLogger as "ad_insert_success", with the category nested
 * under a key for the kind of advert. Installment page views go to both Mindbox and Pulse.
 */
package ad.insertion.analytics

import analytics.AnalyticsTracker
import app.analytics12.EventTracker
import app.analytics12.PulseEventTracker
import app.analytics5.AnalyticsLogger
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.mindbox.MindboxTracker

class AnalyticsReporter(
    private val pulseAnalytics: EventTracker,
    private val mindboxAnalytics: MindboxTracker,
    private val appMetrica: AnalyticsLogger,
    private val tracker: AnalyticsTracker,
) {
    fun trackSolraNorSuccess(
        analyticsAdvert: AnalyticsAdvert,
        isEdit: Boolean,
        insertionId: String,
        isFromDraft: Boolean,
        photoLoadingErrorOccurred: Boolean
    ) {
        tracker.track(
            AdInsertionConfirmedEvent(
                advert = analyticsAdvert,
                isEdit = isEdit,
                insertionId = insertionId,
                isFromDraft = isFromDraft,
                photoLoadingErrorOccurred = photoLoadingErrorOccurred
            )
        )

        // Edits skip the ad_insert_success event and get only the confirmed event above.
        if (isEdit.not()) {
            val stats = mapOf("category" to analyticsAdvert.categoryId)

            // isAuto is checked before isRE, so an advert with both flags is filed under "auto".
            // For example, an auto advert with categoryId 5 yields {type: {auto: {category: 5}}}.
            val typeMap = when {
                analyticsAdvert.isAuto -> mapOf("auto" to stats)
                analyticsAdvert.isRE -> mapOf("re" to stats)
                else -> mapOf("gen" to stats)
            }

            val event = mapOf(
                "type" to typeMap
            )

            appMetrica.logEvent(
                "ad_insert_success",
                event
            )
        }
    }

    fun trackInstallmentView() {
        mindboxAnalytics.logEvent("ViewPageRassrochkaZalrezoBy")

        pulseAnalytics.logPageViewEvent("landing-installment-seller")
    }

    /**
     * This logs through PulseEventTracker directly, not through the injected pulseAnalytics.
     */
    fun trackUserAgreementView() {
        PulseEventTracker.logPageViewEvent("user-agreement")
    }
}
