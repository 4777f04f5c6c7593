/*
 * One subscription entry for a customer, pairing a point-of-contact string with a nullable
 * subscribed flag.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("pointOfContact")
    var pointOfContact: String? = null,
    @SerializedName("isSubscribed")
    var isSubscribed: Boolean? = null,
) {}
