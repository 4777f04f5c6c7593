/*
 * Returns the current, possibly null value of the DEFAULT_LISTING_TYPE feature toggle on each
 * call.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.DefaultListingType

internal class DefaultListingTypeProvider : () -> DefaultListingType? {

    override fun invoke(): DefaultListingType? {
        return FeatureToggles.DEFAULT_LISTING_TYPE.value
    }
}
