/*
 * Shared identifier block reused by customers, orders, products and categories, with all three IDs
 * as optional strings.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

data class Ids(
    @SerializedName("zalrezoID")
    var zalrezoID: String? = null,
    @SerializedName("zalrezo")
    var zalrezo: String? = null,
    @SerializedName("zalrezoOrderID")
    var zalrezoOrderID: String? = null,
)
