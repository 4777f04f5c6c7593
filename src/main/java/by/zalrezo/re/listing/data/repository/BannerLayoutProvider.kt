package by.zalrezo.re.listing.data.repository

import banner.placement.DefaultBannerLayout

/**
 * Supplies a freshly built default banner layout on every call.
 */
class BannerLayoutProvider : () -> DefaultBannerLayout {
    override fun invoke(): DefaultBannerLayout = DefaultBannerLayout.build()
}
