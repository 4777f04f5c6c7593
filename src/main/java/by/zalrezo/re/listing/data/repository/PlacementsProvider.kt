package by.zalrezo.re.listing.data.repository

import banner.placement.DefaultPlacements
import banner.placement.Position

/**
 * Supplies the default placement rules, rebuilt on each call.
 */
class PlacementsProvider : () -> List<Position> {
    override fun invoke(): List<Position> = DefaultPlacements.buildRules()
}
