/*
 * Pins how AccountType.resolve maps the company flag and partner type to an account kind, and
 * which kinds the paid-account predicates accept.
 */
package by.zalrezo.userinfo.backend.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTypeTest {

    // A private person is always PRI; a company's partner type picks its kind of account.
    @Test
    fun accountTypeFollowsCompanyFlagAndPartnerType() {
        // For a non-company the partner type is ignored: even 3 resolves to PRI.
        assertEquals(AccountType.PRI, AccountType.resolve(isCompany = false, partnerType = 3))
        // A company with a null partner type and one with 0 both resolve to FREE_PRO.
        assertEquals(AccountType.FREE_PRO, AccountType.resolve(isCompany = true, partnerType = null))
        assertEquals(AccountType.FREE_PRO, AccountType.resolve(isCompany = true, partnerType = 0))
        assertEquals(AccountType.PARTNER_SUPERVISOR, AccountType.resolve(isCompany = true, partnerType = 2))
        assertEquals(AccountType.RE_AGENCY_SUPERVISOR, AccountType.resolve(isCompany = true, partnerType = 8))
        assertEquals(AccountType.BOOKING_LORD, AccountType.resolve(isCompany = true, partnerType = 10))
        // Partner type 9 resolves to UNKNOWN_PAID_PRO, which the second test shows counts as paid.
        assertEquals(AccountType.UNKNOWN_PAID_PRO, AccountType.resolve(isCompany = true, partnerType = 9))
    }

    // Paid accounts split into e-commerce partners, booking accounts and the regular paid ones.
    @Test
    fun paidAccountKinds() {
        assertFalse(AccountType.PRI.isPaidPro())
        assertFalse(AccountType.FREE_PRO.isPaidPro())
        assertTrue(AccountType.UNKNOWN_PAID_PRO.isPaidPro())
        assertTrue(AccountType.MAGAZINE_MANAGER.isRegularPaidPro())
        assertTrue(AccountType.PARTNER_MANAGER.isEcom())
        // PARTNER_MANAGER is e-commerce and is not a regular paid account.
        assertFalse(AccountType.PARTNER_MANAGER.isRegularPaidPro())
        assertTrue(AccountType.RE_AGENCY_MANAGER.isBookingPaidPro())
        // BOOKING_LORD is not a regular paid account either.
        assertFalse(AccountType.BOOKING_LORD.isRegularPaidPro())
    }
}
