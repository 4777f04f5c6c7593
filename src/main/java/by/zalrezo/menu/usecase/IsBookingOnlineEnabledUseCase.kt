/*
 * Decides whether online booking is on: false when signed out, true for paid-pro accounts, and
 * otherwise whether the backend reports an active host.
 */
package by.zalrezo.menu.usecase

import app.account.AccountInfo
import by.zalrezo.booking.datasource.backend.api.BookingApi
import app.result.valueOrNull

class IsBookingOnlineEnabledUseCase(
    private val accountInfo: AccountInfo,
    private val bookingApi: BookingApi
) {
    suspend fun isBookingOnlineEnabled(isSingIn: Boolean): Boolean {
        if (!isSingIn) return false
        return if (accountInfo.accountType.isBookingPaidPro()) {
            true
        } else {
            val onlineInfo = bookingApi.getBookingOnlineInfo().valueOrNull()
            // A failed request or a missing host yields false.
            onlineInfo?.host?.isActive ?: false
        }
    }
}
