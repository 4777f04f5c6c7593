/*
 * Wraps a Card with its display data; balance and points default to zero.
 */
package app.payment2

import by.zalrezo.vasapi.model.Card

data class CardItem(
    val cardLogo: Int,
    val cardNumber: String,
    val card: Card,
    val isExpired: Boolean,
    val balance: Float = 0F,
    val points: Float = 0F,
)
