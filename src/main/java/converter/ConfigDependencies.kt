/*
 * Supplies a ListingAdvert converter to code that depends on this interface.
 */
package converter

import by.zalrezo.adverts.design.data.ListingAdvert

interface ConfigDependencies {
    val converter: ListingAdvert.Converter
}
