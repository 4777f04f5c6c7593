/*
 * Declares a closeable source that asks Meta, Google, Galaxy Store and Huawei for install referrer
 * data and returns each store's own model, or null.
 */
package co.ab180.airbridge.internal.referrer

import co.ab180.airbridge.internal.referrer.model.GalaxyStoreReferrerDetails
import co.ab180.airbridge.internal.referrer.model.GoogleReferrerDetails
import co.ab180.airbridge.internal.referrer.model.HuaweiReferrerDetails
import co.ab180.airbridge.internal.referrer.model.MetaInstallReferrerResult
import java.io.Closeable

internal interface InstallReferrerSource : Closeable {
    /**
     * The caller passes in the Facebook app ID, because the source does not look it up itself.
     */
    suspend fun fetchMetaInstallReferrer(facebookAppId: String): MetaInstallReferrerResult?

    suspend fun fetchGoogleInstallReferrer(): GoogleReferrerDetails?

    suspend fun fetchGalaxyStoreInstallReferrer(): GalaxyStoreReferrerDetails?

    suspend fun fetchHuaweiInstallReferrer(): HuaweiReferrerDetails?
}
