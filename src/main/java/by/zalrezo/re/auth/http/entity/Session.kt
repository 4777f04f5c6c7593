/*
 * One login-history entry: device type, user agent, client IP, country and city, and creation
 * time, all as strings, plus an active flag. No field is nullable or has a default.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "device_type")
    val deviceType: String,
    @Json(name = "user_agent")
    val userAgent: String,
    @Json(name = "client_ip")
    val clientIp: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "country_name")
    val countryName: String,
    @Json(name = "city_name")
    val cityName: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "is_active")
    val isActive: Boolean
)
