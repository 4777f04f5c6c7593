/*
 * Reads, refreshes and saves the shop settings, with AccountInfo as their local cache.
 * refreshMelvoTia reloads user info through LoggedUserInfoRepository and reduces the outcome to
 * success or a ZalrezoBackendException. loadMelvoTia builds a MelvoTia from the cached fields
 * alone, without a network call. saveMelvoTia sends the settings and writes them back into the
 * cache, with list fields stored as comma-joined strings.
 */
package by.zalrezo.settings.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.ktx.networkResult204Span
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.entity.MelvoTia
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import app.result.valueOrNull
import result.Result2 as DataResult
import result.fold

class MelvoTiaRepository(
    private val accountSettingsApi: AccountSettingsApi,
    private val accountInfo: AccountInfo,
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    suspend fun refreshMelvoTia(): DataResult<Unit> {
        val result = loggedUserInfoRepository.refreshUserInfo()

        // A backend exception is passed through unchanged.
        val backendException = result.exceptionOrNull() as? ZalrezoBackendException
        // Other failures and a missing value are reported as a ZalrezoBackendException
        return if (backendException == null) {
            val value = result.valueOrNull()
            // When there is no value, any non-backend exception becomes the cause; if there is no
            // exception either, a NullPointerException is used as the cause.
            if (value == null) {
                DataResult.failure(
                    ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                )
            } else {
                DataResult.success(Unit)
            }
        } else {
            DataResult.failure(backendException)
        }
    }

    fun loadMelvoTia(): MelvoTia {
        val installmentPlan = accountInfo.isInstallmentPlan
        val shopDeliveryDescription = accountInfo.shopDeliveryDescription
        // A missing string gives an empty list; for example "card,cash" becomes [card, cash].
        val shopPaymentMethods = accountInfo.shopPaymentMethods?.split(",") ?: listOf()
        val shopDelivery = accountInfo.shopDelivery?.split(",") ?: listOf()
        val shopBill = accountInfo.shopBill
        val billUrl = accountInfo.shopBillUrl

        // The arguments are positional, so their order must match the MelvoTia constructor.
        return MelvoTia(
            installmentPlan,
            shopBill,
            billUrl,
            shopDeliveryDescription,
            shopDelivery,
            shopPaymentMethods
        )
    }

    suspend fun saveMelvoTia(info: MelvoTia): DataResult<Unit> {
        return networkResult204Span(dispatchersProvider.io) {
            accountSettingsApi.saveMelvoTia(info)
        }
            .fold(
                {
                    // The cache is written only in the success branch, so a failed save leaves the
                    // cached settings as they were.
                    accountInfo.shopDeliveryDescription = info.shopDeliveryDescription
                    // Joined with "," to match the split in loadMelvoTia; an item
                    // containing a comma would come back as two items.
                    accountInfo.shopPaymentMethods = info.shopPayments.joinToString(",")
                    accountInfo.shopDelivery = info.shopDelivery.joinToString(",")
                    accountInfo.isInstallmentPlan = info.installmentPlan
                    accountInfo.shopBillUrl = info.billUrl
                    DataResult.success(Unit)
                },
                { DataResult.failure(it) }
            )
    }
}
