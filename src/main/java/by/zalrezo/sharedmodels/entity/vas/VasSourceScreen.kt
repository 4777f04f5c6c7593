/*
 * Enumerates source screens, each carrying a short code in sourceName, such as "av" for AD_VIEW or
 * "th" for transaction history.
 */
package by.zalrezo.sharedmodels.entity.vas

enum class VasSourceScreen(val sourceName: String) {
    MY_ADS("ma"),
    AD_VIEW("av"),
    AD_INSERT("ai"),
    AD_EDIT("ae"),
    DEACTIVATION("da"),
    LISTING("la"),
    UPSELL("us"),
    MC("mc"),
    AC("ac"),
    //from any source
    ANY("any"),
    //vas transaction history
    VAS_TRANSACTION_HISTORY("th"),
}
