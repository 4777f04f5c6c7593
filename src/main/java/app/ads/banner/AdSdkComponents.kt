/*
 * Declares one interface that hands out the ad SDK's shared collaborators as read-only properties,
 * so callers reach configuration, caches, storage, tracking, scheduling and loaders through a
 * single holder.
 */
package app.ads.banner

import java.util.concurrent.atomic.AtomicReference

interface AdSdkComponents {
    val adConfig: AdConfig
    val videoCache: VideoCache
    val adValidator: AdValidator
    val bidProvider: BidProvider
    val adStorage: AdStorage
    val adRequestFactory: AdRequestFactory
    val adMediaCache: AdMediaCache
    val adSessionStore: AdSessionStore
    val eventTracker: EventTracker
    val adMetricsSink: AdMetricsSink
    val adScheduler: AdScheduler
    val bannerLoader: com.chartboost.sdk.impl.m_2
    val interstitialLoader: com.chartboost.sdk.impl.h1_2
    /**
     * The request options sit in an atomic reference, so threads can read or swap them without
     * extra locking.
     */
    val adReference: AtomicReference<AdRequestOptions>
}
