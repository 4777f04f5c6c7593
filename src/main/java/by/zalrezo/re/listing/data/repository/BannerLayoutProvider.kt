/*
 * Supplies placement rules as a zero-argument function, calling DefaultBannerLayout.build on each
 * invoke.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.DefaultBannerLayout
import banner.placement.PlacementRules

class BannerLayoutProvider : () -> PlacementRules {
    override fun invoke(): PlacementRules = DefaultBannerLayout.build()
}
