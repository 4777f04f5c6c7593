/*
 * Builds the Gson-mapped body for adding a product to a list. It carries the product reference, a
 * string per-item price and optional booking start and end dates. All fields are nullable and
 * default to null, so each part can be left unset.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

data class AddProductToList(
    @SerializedName("product")
    var product: Product? = null,
    @SerializedName("pricePerItem")
    var pricePerItem: String? = null,
    @SerializedName("customFields")
    var customFields: CustomFields? = null,
) {
    data class CustomFields(
        @SerializedName("bookingEndDate")
        var bookingEndDate: String? = null,
        @SerializedName("bookingStartDate")
        var bookingStartDate: String? = null,
    )
}
