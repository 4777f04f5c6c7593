/*
 * Product reference that holds only an Ids block, used by product views and list additions.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("ids")
    var ids: Ids? = null,
) {}
