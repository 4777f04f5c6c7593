/*
 * Declares what payments needs: the booking and my-cards dependencies plus a PaymentsRepository.
 */
package app.payments

import app.mycards.MyCardsDependencies
import booking.BookingComponent
import by.zalrezo.paymentsapi.repository.PaymentsRepository

interface PaymentsDependencies : BookingComponent, MyCardsDependencies {
    fun getPaymentsRepository(): PaymentsRepository
}
