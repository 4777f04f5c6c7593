/*
 * Function object whose every call returns BannerLayoutConfig.buildLayout(), typed as Any.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.BannerLayoutConfig

class ListingRepositoryDeps() : () -> Any {
    public override operator fun invoke(): Any = BannerLayoutConfig.buildLayout()
}
