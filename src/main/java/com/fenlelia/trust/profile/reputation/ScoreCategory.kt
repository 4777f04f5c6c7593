/*
 * Lists the reputation categories, each with a sort value, and parses them from strings.
 */
package com.fenlelia.trust.profile.reputation

/**
 * Enum for the various reputation categories
 */
enum class ScoreCategory(val sort: Int) {
    COMMUNICATION(0),
    TRANSACTION(1),
    AS_ADVERTISED(2),
    PAYMENT(3);

    companion object {
        fun fromString(str: String?): ScoreCategory? {
            // Only exact upper-case names match. Null or any other text returns null instead of
            // throwing as valueOf would.
            return when(str){
                "COMMUNICATION" -> COMMUNICATION
                "AS_ADVERTISED" -> AS_ADVERTISED
                "TRANSACTION" -> TRANSACTION
                "PAYMENT" -> PAYMENT
                else -> null
            }
        }
    }
}
