/*
 * Fetches the ONE store install referrer on the IO dispatcher. It returns a result only when both
 * the referrer and the token are present, and gives null otherwise or on any exception.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.referrer.onestore.client.OneStoreReferrerClient
import co.ab180.airbridge.internal.scrapper.model.OneStoreInstallReferrerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OneStoreInstallReferrerRunner(context: Context) :
    InstallReferrerRunner<OneStoreInstallReferrerResult> {

    private val client = OneStoreReferrerClient(context)

    override fun close() {
        client.close()
    }

    override suspend fun request(): OneStoreInstallReferrerResult? = withContext(Dispatchers.IO) {
        try {
            // use closes the client when the block ends, including on an early null return or an
            // exception.
            client.use { client ->
                val result = client.fetch() ?: return@use null

                OneStoreInstallReferrerResult(
                    installReferrer = result.installReferrer ?: return@use null,
                    token = result.token ?: return@use null,
                    clickTimestampSeconds = result.clickTimestamp,
                    installBeginTimestampSeconds = result.installBeginTimestamp
                )
            }
        } catch (_: Exception) {
            null
        }
    }
}
