/*
 * Enumerates service kinds with string titles; RIBBON maps to plural "ribbons", LIMIT_PACKAGES to
 * singular "limit_package".
 */
package by.zalrezo.sharedmodels.entity.vas

enum class VasType(val title: String) {
    BUMP("bump"),
    RIBBON("ribbons"),
    VIP("vip"),
    HIGHLIGHT("highlight"),
    VAS_PACKAGES("package"),
    WALLET("wallet"),
    NO_VAS("no_vas"),
    MIXED("mixed"),
    LIMIT_PACKAGES("limit_package", ),
}
