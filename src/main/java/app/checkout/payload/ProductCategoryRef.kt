/*
 * Category reference holding only an Ids block, nested inside ViewProductCategory.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class ProductCategoryRef(
    @SerializedName("ids")
    var ids: Ids? = null,
) {}
