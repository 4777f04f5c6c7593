/*
 * Asks the VIN API for a report link, sending the VIN with the account's email on the IO
 * dispatcher. Any Exception thrown while calling or reading the response is swallowed and yields
 * null.
 */
package by.zalrezo.adview

import app.account.AccountInfo
import by.zalrezo.adview.data.VinBody
import by.zalrezo.adview.network.VinApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext

class GetVinUseCase(
    private val vinApi: VinApi,
    private val dispatchers: DispatcherProvider,
    private val userInfo: AccountInfo,
) {

    suspend fun fetchReportLink(vinId: String): String? = withContext(dispatchers.io) {
        try {
            vinApi.sendVin(VinBody(vin = vinId, email = userInfo.email)).report.reportLink
        } catch (e: Exception) {
            null
        }
    }
}
