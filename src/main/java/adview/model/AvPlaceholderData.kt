/*
 * Pairs an optional list of similar-ad listing items with optional labels.
 */
package adview.model

import by.zalrezo.adview.backend.entity.Labels

data class AvPlaceholderData(
    val similarAds: List<ListingAdvertItem>?,
    val labels: Labels?
)
