package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so an empty JSON object still parses into a
 * Host.
 */
@JsonClass(generateAdapter = true)
data class Host(
    /**
     * Account Id
     */
    @Json(name = "account_id")
    val accountId: Int? = null,
    /**
     * Check-in time
     */
    @Json(name = "check_in_time")
    val checkInTime: String? = null,
    /**
     * Check-out time
     */
    @Json(name = "check_out_time")
    val checkOutTime: String? = null,
    /**
     * Host identifier
     */
    @Json(name = "id")
    val id: String? = null,
    /**
     * Indicated that host is active
     */
    @Json(name = "is_active")
    val isActive: Boolean? = null,
    /**
     * Start of the processing time
     */
    @Json(name = "processing_time_from")
    val processingTimeFrom: String? = null,
    /**
     * End of the processing time
     */
    @Json(name = "processing_time_to")
    val processingTimeTo: String? = null,
    /**
     * Title of the host
     */
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "low_account_balance")
    val bookingLowAccountBalance: Boolean? = null
)
