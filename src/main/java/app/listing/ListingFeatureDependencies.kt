/*
 * Exposes the app dependencies plus a Filters getter to the listing feature.
 */
package app.listing

import app.di3.AppDependencies
import app.di4.AppComponent
import by.zalrezo.filter.Filters

interface ListingFeatureDependencies : AppComponent, AppDependencies {

    fun getFilters(): Filters
}
