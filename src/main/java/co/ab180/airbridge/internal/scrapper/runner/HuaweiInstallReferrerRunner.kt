/*
 * Reads the Huawei install referrer for this app on the IO dispatcher and maps it to
 * HuaweiReferrerDetails. It first asks the AIDL referrer service through a ServiceClientRunner,
 * which builds a new client for each request from the nested factory. If that gives no result or
 * fails, it queries the app market content provider with the package name. Both paths turn
 * exceptions into null.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.referrer.service.client.ReferrerClient
import co.ab180.airbridge.internal.scrapper.model.HuaweiReferrerDetails
import co.ab180.airbridge.internal.thirdparty.huawei.installreferrer.HuaweiInstallReferrerClient
import co.ab180.airbridge.internal.thirdparty.huawei.installreferrer.ReferrerDetails
import co.ab180.airbridge.internal.util.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HuaweiInstallReferrerRunner(context: Context) :
    InstallReferrerRunner<HuaweiReferrerDetails> {

    /**
     * Only the application context is kept, so the runner does not hold on to an Activity.
     */
    private val context: Context = context.applicationContext
    private val client = ServiceClientRunner(ReferrerClientFactory(context))

    override fun close() {
        // Releases any service client the runner still holds; each request also releases its own
        // client when it ends.
        client.closeClient()
    }

    // Falls back to the app market content provider when the AIDL service yields nothing.
    override suspend fun request(): HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        getHuaweiInstallReferrerByAIDL() ?: getHuaweiInstallReferrerByContentResolver()
    }

    private suspend fun getHuaweiInstallReferrerByAIDL(): HuaweiReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                // A null from the service, or a missing installReferrer below, returns null so
                // that request() moves on to the content provider.
                val result = client.request() ?: return@withContext null

                // The service reports milliseconds, and integer division truncates them to
                // seconds: 1500 ms becomes 1, and a missing value becomes 0.
                HuaweiReferrerDetails(
                    installReferrer = result.installReferrer ?: return@withContext null,
                    clickTimestampSeconds = (result.referrerClickTimestampMillis ?: 0L) / 1000,
                    installBeginTimestampSeconds = (result.installBeginTimestampMillis ?: 0L) / 1000
                )
            } catch (_: Exception) {
                null
            }
        }

    private suspend fun getHuaweiInstallReferrerByContentResolver(): HuaweiReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                val uri = "content://com.huawei.appmarket.commondata/item/5".toUri()
                val selectionArgs = arrayOf(context.packageName)

                // The package name is passed as the only selection argument, and use closes the
                // cursor after it is read.
                context.contentResolver.query(uri, null, null, selectionArgs, null)?.use { cursor ->
                    cursor.moveToFirst()
                    HuaweiReferrerDetails(
                        installReferrer = cursor.getString(0),
                        clickTimestampSeconds = cursor.getString(1)?.toLong() ?: 0L,
                        installBeginTimestampSeconds = cursor.getString(2)?.toLong() ?: 0L
                    )
                }
            } catch (_: Exception) {
                null
            }
        }

    /**
     * ServiceClientRunner calls this on every request, so each fetch gets a new
     * HuaweiInstallReferrerClient.
     */
    private class ReferrerClientFactory(private val context: Context) : () -> ReferrerClient<ReferrerDetails> {
        override fun invoke(): ReferrerClient<ReferrerDetails> {
            return HuaweiInstallReferrerClient(context)
        }
    }
}
