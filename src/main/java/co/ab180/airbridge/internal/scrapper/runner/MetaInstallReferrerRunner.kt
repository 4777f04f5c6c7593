/*
 * Fetches the Meta install referrer on the IO dispatcher when a Facebook app id is set. It wraps
 * either the client's details or its failure message in a result.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.referrer.meta.client.MetaInstallReferrerClient
import co.ab180.airbridge.internal.scrapper.model.MetaInstallReferrerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MetaInstallReferrerRunner(
    private val context: Context,
    private val facebookAppId: String?,
) : InstallReferrerRunner<MetaInstallReferrerResult> {
    /**
     * Holds no client between calls, so there is nothing to release.
     */
    override fun close() = Unit

    override suspend fun request(): MetaInstallReferrerResult? = withContext(Dispatchers.IO) {
        // With no app id, no fetch is tried and the result is null.
        val facebookAppId = facebookAppId ?: return@withContext null
        try {
            val details = MetaInstallReferrerClient(context, facebookAppId).fetch()
            MetaInstallReferrerResult(
                details.installReferrer,
                details.referrerClickTimestamp,
                details.installBeginTimestamp
            )
        } catch (e: Exception) {
            // Unlike the other runners, a failure gives a result carrying the exception message
            // instead of null.
            MetaInstallReferrerResult(errorMessage = e.message)
        }
    }
}
