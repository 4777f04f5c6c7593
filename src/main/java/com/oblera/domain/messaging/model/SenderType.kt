package com.oblera.domain.messaging.model

/**
 * Sender type for a message. Seller / Buyer
 */
sealed class SenderType(val value: String) {
    /**
     * The value string is what fromString matches against.
     */
    object Seller : SenderType("seller")
    object Buyer : SenderType("buyer")

    companion object {
        /**
         * Any value other than "buyer", including an empty or unknown string, maps to Seller.
         */
        fun fromString(value: String) = when (value) {
            Buyer.value -> Buyer
            else -> Seller
        }
    }
}
