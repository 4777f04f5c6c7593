/*
 * Returns placement set D's rules, not placements, as an untyped value.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.PlacementSetD

private class PlacementSetDRules : () -> Any? {
    override fun invoke(): Any? { return PlacementSetD.buildRules() }
}
