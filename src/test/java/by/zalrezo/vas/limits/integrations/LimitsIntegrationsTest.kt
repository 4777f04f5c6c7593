/*
 * Checks that LimitsIntegrations.getLimitPackages turns a backend answer with an empty package
 * list into limits that keep the answer's wallet balance, hold no packages and have no default
 * package. The LimitsApi object answers only getLimitPackagesWithPayments; its other three calls
 * throw through error, so the test fails if fetching packages reaches any of them.
 */
package by.zalrezo.vas.limits.integrations

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vas.limits.backend.LimitsApi
import by.zalrezo.vas.limits.backend.entity.LimitsPackagesPaymentResponse
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LimitsIntegrationsTest {

    // A category the backend offers no limit packages for: its limits come back with none, nothing chosen.
    @Test
    fun aCategoryWithoutPackagesGivesLimitsWithNone() {
        val api = object : LimitsApi {
            override suspend fun getAvailableLimitSlots(category: Long, type: String) = error("not called")
            override suspend fun getAvailableLimitSlotsResult(category: Long, type: String) = error("not called")
            // The balance arrives as the text "5" and is expected back as the number 5.
            override suspend fun getLimitPackagesWithPayments(category: Long) = LimitsPackagesPaymentResponse("TRANS_OK", "5", emptyList())
            override suspend fun putAdInLimitSlot(adId: Long, slotType: SlotType) = error("not called")
        }
        val limits = runBlocking { LimitsIntegrations(api, DispatcherProvider()).getLimitPackages(10040) }
        assertEquals(5, limits.walletBalance)
        assertEquals(emptyList<Any>(), limits.limitPackages)
        assertNull(limits.defaultLimitPackage)
    }
}
