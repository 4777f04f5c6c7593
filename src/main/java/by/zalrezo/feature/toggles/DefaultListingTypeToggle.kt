package by.zalrezo.feature.toggles

import by.zalrezo.feature.toggles.entities.DefaultListingType

/**
 * The listing type the remote config asks to open by default (`default_listing_type`), or null
 * when the key is unset or its JSON can't be read.
 */
fun getDefaultListingType(): DefaultListingType? = FeatureToggles.DEFAULT_LISTING_TYPE.value
