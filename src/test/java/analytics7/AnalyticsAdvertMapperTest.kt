/*
 * Checks bookingAdvertToAnalytics on one booking flat: the "size" entry of the resulting parameter
 * map carries the flat's size as both its number and its text.
 */
package analytics7

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.searchapi.backend.entity.BookingAdvert
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsAdvertMapperTest {

    // A booking flat of 45 m² reports its size, not how many parameters came before it.
    @Test
    fun bookingAdvertSizeIsThePropertySize() {
        // Only size = 45 matters for the check; the other fields just satisfy the constructor,
        // with most nullable ones left null.
        val advert = BookingAdvert(
            id = "b-1", adId = 501L, subject = "Flat", image = null, images = null, address = null,
            priceByn = null, shortDescription = null, isSuperHost = false, isObjectChecked = false,
            rooms = 2, floor = 3, isOnlinePayment = null, isInstantApproval = null, category = "1010",
            listId = 601L, paidServices = null, isCalculatedPrice = null, size = 45, floors = 9,
            region = "Минск", area = null, flatNewBuilding = false, type = "flat", rentType = "daily",
            houseRentPeriod = null, photo3d = null, photo3dEnabled = null, contentVideo = null,
            listTime = null, coordinates = listOf(53.9, 27.56), isMine = null, metroStationNames = null,
            title = null, adSnapshot = null, hotelUrl = null
        )

        // parameters is nullable, so the !! fails the test with a NullPointerException if the
        // mapper returns no parameter map.
        val size = advert.bookingAdvertToAnalytics(null, AnalyticsAdvert.AdsLocation.LISTING).parameters!!["size"]

        assertEquals(AnalyticsAdvert.AnalyticsAdvertParameter("size", 45, "45"), size)
    }
}
