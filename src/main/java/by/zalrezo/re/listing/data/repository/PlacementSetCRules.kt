/*
 * Returns placement set C's built placements as an untyped value when invoked.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.PlacementSetC

private class PlacementSetCRules : () -> Any? {
    override fun invoke(): Any? { return PlacementSetC.buildPlacements() }
}
