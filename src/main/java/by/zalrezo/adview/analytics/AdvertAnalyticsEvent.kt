/*
 * Turns an advert into analytics product parameters under a given event name, and adds booking
 * dates when the advert is a booking and the filter query holds a usable date range. getParameters
 * drives the work. It returns null when there is no advert or price, asks parseDateRange for start
 * and end strings, builds booking fields only when both are present, and hands everything to
 * addProductToList.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import analytics.params.ProductParams
import app.util.DateUtils
import by.zalrezo.analytics.entity.AnalyticsAdvert
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.format.DateTimeFormatter

internal class AdvertAnalyticsEvent(
    private val eventName: String,
    private val advert: AnalyticsAdvert?,
    private val filterQuery: String?
) : ProductParams {

    companion object {
        /**
         * One formatter is shared by all instances. The 'Z' is a quoted literal, so every
         * formatted value ends in Z whatever zone the date carries, and fractions stop at
         * milliseconds.
         */
        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        val advert = advert ?: return null
        val price = advert.price?.toDouble() ?: return null
        val (dateStart, dateEnd) =  parseDateRange(filterQuery)
        return addProductToList(
            advertId = advert.id,
            price = price,
            customFields =
                if (advert.isBooking && !dateStart.isNullOrEmpty() && !dateEnd.isNullOrEmpty()) {
                    buildBookingParams(dateStart, dateEnd)
                } else {
                    null
                }
        ) as Map<String, Any>
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return eventName
    }

    // Reads the two values of the "bkcl" query parameter and formats them as dates.
    private fun parseDateRange(filterQuery: String?): Pair<String?, String?> {
        // A null or malformed filterQuery makes the decoder throw. runCatching turns that into
        // null, so the method returns null to null instead of failing.
        val queryString =
            runCatching { URLDecoder.decode(filterQuery, StandardCharsets.UTF_8.toString()) }.getOrNull()

        if (queryString == null) {
            return null to null
        }

        val bkclValue = queryString
            .split("&")
            .firstOrNull { it.startsWith("bkcl") }

        if (!bkclValue.isNullOrEmpty()) {
            // For example, the decoded query a=1&bkcl=x:5,9 gives bkclValue bkcl=x:5,9 and the
            // args x:5 and 9. So startDays is 5, the text after the colon, and endDays is 9.
            val bkclParts = bkclValue.split("=")
            val bkclArgsString = bkclParts.getOrNull(1)
            val bkclArgs = bkclArgsString?.split(",")

            if (bkclArgs != null && bkclArgs.size > 1) {
                val startDays = bkclArgs[0].split(":").getOrNull(1)?.toLongOrNull()
                val endDays = bkclArgs[1].toLongOrNull()

                if (startDays != null && endDays != null) {
                    return Pair(
                        DateUtils.daysToZonedDateTime(startDays).format(DATE_TIME_FORMATTER),
                        DateUtils.daysToZonedDateTime(endDays).format(DATE_TIME_FORMATTER)
                    )
                }
            }
        }

        return null to null
    }
}
