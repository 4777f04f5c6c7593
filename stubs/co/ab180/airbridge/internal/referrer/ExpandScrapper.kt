// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.referrer

import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.internal.debris.DebrisInjector

internal interface ExpandScrapper {
    suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun fetchAmazonAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails?
}

/** The injector's lazy lookup by type argument. */
internal inline fun <reified T : Any> DebrisInjector.inject(): Lazy<T> = inject(T::class.java)
