/*
 * Enumerates page kinds with string titles; DEACTIVATION's title is "deactivation_page", not its
 * lowercase name.
 */
package by.zalrezo.sharedmodels.entity.vas

enum class VasPageType(val title: String) {
    UPSELL("upsell"),
    MY_ADS("my_ads"),
    AD_VIEW("ad_view"),
    AD_INSERTION("ad_insertion"),
    AD_UPDATE("ad_update"),
    LISTING("listing"),
    DEACTIVATION("deactivation_page"),
    ABANDONED_CART("abandoned_cart"),
    MC("mc"),
}
