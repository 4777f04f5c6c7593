/*
 * Custom fields for partner invitations, sent as customer or customer-action customFields. Every
 * property is nullable, and companyAd is the only boolean, while the rest, including the referral
 * code, are strings.
 */
package app.checkout.payload

import com.google.gson.annotations.SerializedName

class PartnerInvite(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("companyAd")
    var companyAd: Boolean? = null,
    @SerializedName("partnerType")
    var partnerType: String? = null,
    @SerializedName("parentType")
    var parentType: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("inviteReferalCode")
    var inviteReferalCode: String? = null,
)
