/*
 * Order section of an event, where totalPrice is a string and lines is an untyped list, so each
 * line's shape is left to the caller.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class Order2(
    @SerializedName("ids")
    var ids: Ids? = null,
    @SerializedName("totalPrice")
    var totalPrice: String? = null,
    @SerializedName("lines")
    var lines: List<Any>? = null,
) {}
