/*
 * Returns placement set B's built placements as an untyped value when invoked.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.PlacementSetB

private class PlacementSetBRules : () -> Any? {
    override fun invoke(): Any? { return PlacementSetB.buildPlacements() }
}
