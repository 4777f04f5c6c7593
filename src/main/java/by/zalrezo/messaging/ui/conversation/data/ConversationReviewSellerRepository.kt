/*
 * Decides whether to prompt for a seller review and remembers adverts where the prompt was hidden.
 * Hidden advert ids are kept as strings in a preference set, so after hideAdvert, reviewEnabled
 * returns false for that id.
 */
package by.zalrezo.messaging.ui.conversation.data

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.experiment.AdvertViewApi
import app.device.LocaleSource
import java.time.ZonedDateTime

class ConversationReviewSellerRepository(
    private val appPreferences: AppPreferences,
    private val advertViewApi: AdvertViewApi,
    private val appLocale: LocaleSource,
) {
    /**
      1. Conversation is not a system one
      2. Is shown ad identifier
      3. Now time > create time conversation + 4h and less than create time + 2 weeks
      4. Ad not mine.
     */
    suspend fun reviewEnabled(adId: Long?, isSystemConversation: Boolean, creationTime: ZonedDateTime?): Boolean {
        // The first matching check returns false, so the advert request runs only after every
        // local check passes.
        return when {
            FeatureToggles.CONVERSATION_SELLER_REVIEW.isA -> false
            isSystemConversation -> false
            creationTime == null -> false
            adId == null -> false
            appPreferences.conversationReviewSeller.contains("$adId") -> false
            else -> {
                val now = ZonedDateTime.now()
                // Example: a conversation created 3 hours ago returns false, while one created 3
                // days ago goes on to fetch the advert.
                if (now.minusHours(4) <= creationTime || creationTime <= now.minusWeeks(2)) {
                    false
                } else {
                    // A failed request or a missing advert or isMy value gives false.
                    advertViewApi.getAdvert(adId, appLocale.code).getOrNull()?.advert?.isMy?.not() ?: false
                }
            }
        }
    }

    fun hideAdvert(adId: Long) {
        // The set is copied and the whole preference is reassigned, and adding an id that is
        // already stored changes nothing.
        appPreferences.conversationReviewSeller = appPreferences.conversationReviewSeller.toMutableSet().apply {
            add("$adId")
        }
    }
}
