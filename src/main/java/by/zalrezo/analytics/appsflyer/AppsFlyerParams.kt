/*
 * Defines parameter keys for event parameter maps and enums for VAS, ribbon and user kinds. Each
 * enum constant carries a lowercase type string that differs from its constant name.
 */
package by.zalrezo.analytics.appsflyer

object AppsFlyerParams {
    const val AD_ID = "ad_id"
    const val USER_TYPE = "user_type"
    const val RIBBON_TYPE = "ribbon_type"
    const val VAS_TYPE = "vas_type"
    const val CATEGORY = "category"
    const val PRICE = "price"
    const val IS_HALVA = "is_halva"

    enum class Vas(val type: String) {
        VIP("vip"),
        BUMP("bump"),
        HIGHLIGHT("highlight")
    }

    enum class Ribbon(val type: String) {
        BOMB("bomb"),
        PROMO("promo"),
        DISCOUNT("discount"),
        BESTSELLER("bestseller"),
        URGENT("urgent"),
        GIFT("gift")
    }

    enum class User(val type: String) {
        PRO("pro"),
        PRIVATE("private")
    }

}
