// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.scrapper.model.AdvertisingIdDetails
import co.ab180.airbridge.internal.scrapper.model.InstallReferrerDetails

// No store or advertising-id service is reached here: each fetcher answers "unknown" (null).

internal class GoogleReferrerFetcher(private val context: Context) : InstallReferrerRunner<InstallReferrerDetails> {
    override fun close() = Unit
    override suspend fun request(): InstallReferrerDetails? = null
}

internal class GalaxyStoreReferrerFetcher(private val context: Context) : InstallReferrerRunner<InstallReferrerDetails> {
    override fun close() = Unit
    override suspend fun request(): InstallReferrerDetails? = null
}

internal class GoogleAdvertisingFetcher(private val context: Context) : InstallReferrerRunner<AdvertisingIdDetails> {
    override fun close() = Unit
    override suspend fun request(): AdvertisingIdDetails? = null
}

internal class HuaweiAdvertisingFetcher(private val context: Context) : InstallReferrerRunner<AdvertisingIdDetails> {
    override fun close() = Unit
    override suspend fun request(): AdvertisingIdDetails? = null
}

internal class AmazonAdvertisingFetcher(private val context: Context) : InstallReferrerRunner<AdvertisingIdDetails> {
    override fun close() = Unit
    override suspend fun request(): AdvertisingIdDetails? = null
}
