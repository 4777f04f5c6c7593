/*
 * Maps lowercase payment type strings to enum constants.
 */
package by.zalrezo.re.sharedmodels.entity.limits

enum class Type(private val type: String) {
    Wallet("wallet"),
    Card("card"),
    Erip("erip"),
    SMS("sms");

    companion object {
        private val valuesMap = values().map { it.type to it }.toMap()

        /**
         * Case-sensitive: "card" returns Card, but "Card" returns null.
         */
        fun findByType(type: String): Type? {
            return valuesMap[type]
        }
    }
}
