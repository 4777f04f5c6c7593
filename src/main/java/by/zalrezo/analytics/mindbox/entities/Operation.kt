/*
 * Models an analytics operation payload whose six sections are all nullable and default to null,
 * so any subset can be omitted when the object is built or parsed.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Operation(
    @Json(name = "customer")
    var customer: OperationCustomer? = null,
    @Json(name = "viewProduct")
    var viewProduct: ViewProduct? = null,
    @Json(name = "customerAction")
    var customerAction: CustomerAction? = null,
    @Json(name = "viewProductCategory")
    var viewProductCategory: ViewProductCategory? = null,
    @Json(name = "order")
    var order: Order? = null,
    @Json(name = "addProductToList")
    var addProductToList: AddProductToList? = null
)
