/*
 * Pairs an optional customer with an optional mobile application installation, each under the key
 * matching its property name.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSubscriptionEvent(
    @Json(name = "customer")
    var customer: Customer? = null,
    @Json(name = "mobileApplicationInstallation")
    var mobileApplicationInstallation: MobileApplicationInstallation? = null
)
