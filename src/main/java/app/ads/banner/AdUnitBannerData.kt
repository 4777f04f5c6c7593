/*
 * Bundles a banner's container view with its width and height.
 */
package app.ads.banner

import android.view.ViewGroup

data class AdUnitBannerData(
    val bannerView: ViewGroup,
    val bannerWidth: Int,
    val bannerHeight: Int
)
