/*
 * Product-view section that pairs the viewed product with optional customer-action custom fields.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

data class ViewProduct(
    @SerializedName("product")
    var product: Product? = null,
    @SerializedName("customerAction")
    var customerAction: CustomFieldsHolder? = null,
) {}
