/*
 * Builds the booking reservation URL for an advert and opens it in a WebView once login succeeds.
 * buildReservationUrl starts from the host base URL plus the advert id path, then appends the stay
 * dates and the guest counts as query parameters. openBookingReservation calls login first and
 * builds the URL inside the success callback.
 */
package app.booking4

import android.content.Context
import app.network2.UrlConfig
import app.util.DateUtils
import auth4.LoginHandler
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import java.time.format.DateTimeFormatter
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object BookingUrls {

    /**
     * Zero-padded, four-digit year, then month, then day, separated by hyphens.
     */
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    data class BookingFormData(
        val advertId: Long,
        val dateFromSinceEpoch: Long?,
        val dateToSinceEpoch: Long?,
        val babiesCount: Int?,
        val childrenCount: Int?,
        val teenagersCount: Int?,
        val adultsCount: Int?,
        val petsCount: Int?
    )

    /**
     * For example, advertId 42 with no dates, adultsCount 2 and petsCount 0 gives
     * ".../booking/reservation/42?adults=2", with the zero pet count dropped. toHttpUrl throws
     * IllegalArgumentException if the joined string is not a valid HTTP or HTTPS URL.
     */
    fun buildReservationUrl(bookingData: BookingFormData): String {
        val urlBuilder = "${UrlConfig.hostBaseUrl}booking/reservation/${bookingData.advertId}"
            .toHttpUrl()
            .newBuilder()

        // Query parameters follow the order of these calls: dates first, then guests.
        addDateParameters(urlBuilder, bookingData.dateFromSinceEpoch, bookingData.dateToSinceEpoch)
        addGuestParameters(urlBuilder, bookingData)

        return urlBuilder.build().toString()
    }

    fun addDateParameters(builder: HttpUrl.Builder, dateFromSinceEpoch: Long?, dateToSinceEpoch: Long?) {
        // The two dates are added together or not at all. A missing bound, or a conversion that
        // throws, drops both, so the URL never carries only one of them.
        if (dateFromSinceEpoch != null && dateToSinceEpoch != null) {
            // runCatching turns any exception from the conversion into null instead of letting it
            // propagate.
            val dateFrom = runCatching { DateUtils.daysToZonedDateTime(dateFromSinceEpoch) }.getOrNull()
            val dateTo = runCatching { DateUtils.daysToZonedDateTime(dateToSinceEpoch) }.getOrNull()

            if (dateFrom != null && dateTo != null) {
                builder.addQueryParameter("check_in_date", dateFrom.format(DATE_FORMATTER))
                builder.addQueryParameter("check_out_date", dateTo.format(DATE_FORMATTER))
            }
        }
    }

    /**
     * Each count is added only when it is non-null and above zero, so null, zero and negative
     * values are all omitted. babiesCount is sent under the "infants" key.
     */
    fun addGuestParameters(builder: HttpUrl.Builder, bookingData: BookingFormData) {
        bookingData.babiesCount?.takeIf { it > 0 }?.let {
            builder.addQueryParameter("infants", it.toString())
        }
        bookingData.childrenCount?.takeIf { it > 0 }?.let {
            builder.addQueryParameter("children", it.toString())
        }
        bookingData.teenagersCount?.takeIf { it > 0 }?.let {
            builder.addQueryParameter("teenagers", it.toString())
        }
        bookingData.adultsCount?.takeIf { it > 0 }?.let {
            builder.addQueryParameter("adults", it.toString())
        }
        bookingData.petsCount?.takeIf { it > 0 }?.let {
            builder.addQueryParameter("pets", it.toString())
        }
    }

    fun openBookingReservation(context: Context, bookingData: BookingFormData, authorizationApi: LoginHandler) {
        // The URL is built and the activity started only when LoginHandler invokes this callback.
        authorizationApi.login({
            context.startActivity(
                WebViewActivity.createIntent(
                    context = context,
                    url = buildReservationUrl(bookingData)
                )
            )
        })
    }
}
