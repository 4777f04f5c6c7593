/*
 * Sealed set of the blocks a payment screen can show: a new-card entry with a loading flag, active
 * cards with an optional pay button, a price, an installment card, an info line with an icon, and
 * a single installment-details marker. A `when` over this class must handle every subclass, so
 * adding one forces each such match to change.
 */
package app.payment2

import androidx.compose.ui.graphics.vector.ImageVector

sealed class PaymentScreenState {

    data class AddNewCard(
        val addCardText: String,
        val isLoading: Boolean
    ) : PaymentScreenState()

    data class ActiveCards(
        val cardItems: List<CardItem>,
        val showPayButton: Boolean
    ) : PaymentScreenState()

    data class Price(
        val price: String
    ) : PaymentScreenState()

    data class InstallmentCard(
        val installmentCard: InstallmentCardItem
    ) : PaymentScreenState()

    data class Info(
        val cardText: String,
        val icon: ImageVector
    ) : PaymentScreenState()

    data object InstallmentDetailsInfo : PaymentScreenState() {
        /**
         * Returns the bare object name as its text form.
         */
        override fun toString(): String {
            return "InstallmentDetailsInfo"
        }
    }
}
