/*
 * Fetches install referrer details and advertising IDs from several stores and platforms, and
 * converts each result into the shared ReferrerDetails or AdvertisingIdInfo model. Context and
 * options come from DebrisInjector as lazy holders that are read only when a fetch method needs
 * them. Each call creates a new fetcher and runs its suspend request inside use, so the fetcher is
 * closed once the request finishes or throws. Only after that is the result mapped. Referrer
 * fetches return null when the fetcher yields null, while advertising-ID fetches always return an
 * object.
 */
package co.ab180.airbridge.internal.referrer

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.internal.scrapper.runner.AmazonAdvertisingFetcher
import co.ab180.airbridge.internal.scrapper.runner.GalaxyStoreReferrerFetcher
import co.ab180.airbridge.internal.scrapper.runner.GoogleAdvertisingFetcher
import co.ab180.airbridge.internal.scrapper.runner.GoogleReferrerFetcher
import co.ab180.airbridge.internal.scrapper.runner.HuaweiAdvertisingFetcher
import co.ab180.airbridge.internal.scrapper.runner.HuaweiInstallReferrerRunner
import co.ab180.airbridge.internal.scrapper.runner.MetaInstallReferrerRunner
import co.ab180.airbridge.internal.debris.DebrisInjector

internal class ExpandScrapperImpl : ExpandScrapper {

    /**
     * The getter below reads the lazy value on each access instead of storing the Context in a
     * field.
     */
    private val contextLazy = DebrisInjector.inject<Context>()
    private val context get() = contextLazy.value

    private val optionLazy = DebrisInjector.inject<AirbridgeOption>()
    private val option get() = optionLazy.value

    /**
     * Fields are copied one to one, and a null result from the fetcher stays null.
     */
    override suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        return GalaxyStoreReferrerFetcher(context).use { fetcher ->
            fetcher.request()
        }?.let { details ->
            ReferrerDetails(details.referrer, details.clickTime, details.installBeginTime)
        }
    }

    override suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return HuaweiInstallReferrerRunner(context).use { fetcher ->
            fetcher.request()
        }?.let { details ->
            ReferrerDetails(details.referrer, details.clickTime, details.installBeginTime)
        }
    }

    /**
     * A null result is not passed on: it becomes an AdvertisingIdInfo with an empty id and
     * limit-ad-tracking set to false.
     */
    override suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        return HuaweiAdvertisingFetcher(context).use { fetcher ->
            fetcher.request()
        }.let { details ->
            AdvertisingIdInfo(
                details?.id ?: "",
                details?.limitAdTracking ?: false
            )
        }
    }

    /**
     * Uses the same defaults as the Huawei fetch, so a missing result gives an empty id with
     * false.
     */
    override suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        return GoogleAdvertisingFetcher(context).use { fetcher ->
            fetcher.request()
        }.let { details ->
            AdvertisingIdInfo(
                details?.id ?: "",
                details?.limitAdTracking ?: false
            )
        }
    }

    override suspend fun fetchAmazonAdvertisingIdInfo(): AdvertisingIdInfo {
        return AmazonAdvertisingFetcher(context).use { fetcher ->
            fetcher.request()
        }.let { details ->
            AdvertisingIdInfo(
                details?.id ?: "",
                details?.limitAdTracking ?: false
            )
        }
    }

    override suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails? {
        return GoogleReferrerFetcher(context).use { fetcher ->
            fetcher.request()
        }?.let { details ->
            ReferrerDetails(details.referrer, details.clickTime, details.installBeginTime)
        }
    }

    override suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails? {
        // Only this fetch reads option, because the runner needs the Facebook app ID.
        return MetaInstallReferrerRunner(context, option.facebookAppId).use { fetcher ->
            fetcher.request()
        }?.let { result ->
            if (result.error != null) {
                // An error takes precedence even if referrer and timestamp are present, and the
                // runner has already been closed when this throws.
                throw Exception(result.error)
            } else {
                // The Meta referrer only carries one timestamp, used for both click and install time
                ReferrerDetails(
                    result.referrer ?: "",
                    result.timestamp ?: 0L,
                    result.timestamp ?: 0L
                )
            }
        }
    }
}
