/*
 * Limit type enum keyed by lowercase strings; fromType returns the matching entry, or null for
 * unknown strings.
 */
package by.zalrezo.sharedmodels.entity.limits

enum class Type constructor(private val type: String) {
    Wallet("wallet"),
    Card("card"),
    Erip("erip"),
    SMS("sms");

    companion object {
        private val valuesMap: Map<String, Type> = values().associateBy { it.type }

        fun fromType(type: String): Type? = valuesMap[type]
    }
}
