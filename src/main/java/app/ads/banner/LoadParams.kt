/*
 * Bundles an AppRequest with a cache-request flag and a banner height and width, both of which may
 * be null.
 */
package app.ads.banner

internal data class LoadParams(
    val appRequest: AppRequest,
    val isCacheRequest: Boolean,
    val bannerHeight: Int?,
    val bannerWidth: Int?,
)
