/*
 * Category-view section that wraps a single category reference under the productCategory key.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class ViewProductCategory(
    @SerializedName("productCategory")
    var productCategory: ProductCategoryRef? = null,
) {}
