/*
 * Customer section of an event, holding identifiers, email, subscription entries and PartnerInvite
 * custom fields, each nullable and serialized under its annotated key.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class Customer2(
    @SerializedName("ids")
    var ids: Ids? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("subscriptions")
    var subscriptions: List<Subscription>? = null,
    @SerializedName("customFields")
    var customFields: PartnerInvite? = null,
) {}
