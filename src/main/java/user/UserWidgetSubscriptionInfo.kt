/*
 * Holds one subscription's display fields, each defaulted so no-argument construction works.
 */
package user

data class UserWidgetSubscriptionInfo(
    val id: String = "",
    val name: String = "",
    val avatar: String = "",
    val ads: String = "",
    val newAds: String = "",
    val isCompany: Boolean = false
)
