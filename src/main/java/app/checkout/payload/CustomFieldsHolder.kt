/*
 * Wraps a PartnerInvite under the JSON key customFields for customer actions.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class CustomFieldsHolder(
    @SerializedName("customFields")
    var customFields: PartnerInvite? = null,
)
