/*
 * Top-level request body for a Mindbox SDK operation, extending OperationBodyRequestBase. Each
 * nullable property maps to one JSON key, so a caller fills only the sections an event needs, such
 * as a product view, category view, order or list addition, along with the customer.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase

class AnalyticsEvent(
    @SerializedName("customer")
    var customer: Customer2? = null,
    @SerializedName("viewProduct")
    var viewProduct: ViewProduct? = null,
    @SerializedName("customerAction")
    var customerAction: CustomFieldsHolder? = null,
    @SerializedName("viewProductCategory")
    var viewProductCategory: ViewProductCategory? = null,
    @SerializedName("order")
    var order: Order2? = null,
    @SerializedName("addProductToList")
    var addProductToList: AddProductToList? = null,
) : OperationBodyRequestBase()
