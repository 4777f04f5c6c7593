/*
 * Maps the sender-type strings "seller" and "buyer" to two singleton objects.
 */
package com.fenlelia.messaging.core.conversation.data.model

sealed class SenderType(val value: String) {

    object Seller : SenderType("seller")
    object Buyer : SenderType("buyer")

    companion object {
        /**
         * The match is exact and case-sensitive, and anything unknown falls back to Seller, so
         * "Buyer" or "" both return Seller.
         */
        fun fromString(value: String): SenderType {
            return when (value) {
                Seller.value -> Seller
                Buyer.value -> Buyer
                else -> Seller
            }
        }
    }
}
