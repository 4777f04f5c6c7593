/*
 * Supplies placement rules as a zero-argument function, calling DefaultPlacements.buildRules on
 * each invoke.
 */
package by.zalrezo.re.listing.data.repository

import banner.placement.DefaultPlacements
import banner.placement.PlacementRules

class PlacementsProvider : () -> PlacementRules {
    override fun invoke(): PlacementRules = DefaultPlacements.buildRules()
}
