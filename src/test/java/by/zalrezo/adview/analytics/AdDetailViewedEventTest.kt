package by.zalrezo.adview.analytics

import by.zalrezo.analytics.entity.AnalyticsAdvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdDetailViewedEventTest {

    // An advert opened from personal recommendations reports the recommendations' generation, and
    // that date is not sent as the seller's shop type.
    @Test
    fun generationDateIsSentAsGenerationNotShopUserType() {
        val advert = AnalyticsAdvert(id = 7001L, personalRecommendationsGenerationDate = "1734393600")

        val event = AdDetailViewedEvent(advert, null, null, null, null, null, null)

        assertEquals(1734393600, event.rudderObject.generation)
        assertNull(event.rudderObject.shopUserType)
    }
}
