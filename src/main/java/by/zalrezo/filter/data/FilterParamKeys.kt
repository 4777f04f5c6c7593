/*
 * Provides two fixed, ordered lists of filter parameter key strings: full names and abbreviated
 * forms.
 */
package by.zalrezo.filter.data

/**
 * Parameter keys for filters.
 */
object FilterParamKeys {
    val keys: List<String> = listOf(
        "company_ad",
        "condition",
        "b2c_availability",
        "possible_exchange",
        "delivery_pro",
        "installment_pro",
        "lanvomex_enabled",
        "delivery_enabled",
        "halva",
        "only_with_photo",
        "only_with_content_video",
        "ribbons",
        "type_rental",
    )

    /**
     * These are twelve abbreviated keys, and nothing in this object links them to entries of keys
     * by position or otherwise.
     */
    val shortKeys: List<String> = listOf(
        "cmp",
        "cnd",
        "b2c",
        "pse",
        "dlpr",
        "inpr",
        "sde",
        "dle",
        "hlv",
        "oph",
        "ovi",
        "rbs",
    )
}
