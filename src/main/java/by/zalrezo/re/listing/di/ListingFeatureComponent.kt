/*
 * Dagger component for the listing feature, built from ListingFeatureDependencies plus the
 * listing, view model, ribbons, banner and account modules; it exposes ListingFeatureApi and
 * injects ListingContentFragment. The companion keeps one instance. initAndGet must run before
 * get, and after the first build later calls return the same component and ignore the dependencies
 * they pass.
 */
package by.zalrezo.re.listing.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.ListingFeatureApi
import by.zalrezo.ribbons.di.RibbonsModule
import by.zalrezo.search.moshi.AdsMoshiProvider
import dagger.Component

@PerFeature
@Component(
    dependencies = [ListingFeatureDependencies::class],
    modules = [ListingModule::class, ViewModelsModule::class, RibbonsModule::class, ListingBannerModule::class, AccountModule::class])
abstract class ListingFeatureComponent {

    abstract fun listing(): ListingFeatureApi

    abstract fun inject(listingContentFragment: ListingContentFragment)

    /**
     * Dagger implements ListingFeatureDependencies here by taking each object from the provision
     * methods of the listed dependency types.
     */
    @PerFeature
    @Component(
        dependencies = [
            NetworkApi::class,
            AppProvider::class,
            Mediator::class,
            Filters::class,
            AdsMoshiProvider::class,
            AppLocale::class,
            AccountInfoProvider::class
        ])
    interface ListingFeatureDependenciesComponent : ListingFeatureDependencies {
    }

    companion object {

        /**
         * Held in the companion, so one component is shared by every caller.
         */
        private var listingFeatureComponent: ListingFeatureComponent? = null

        fun initAndGet(listingFeatureDependencies: ListingFeatureDependencies): ListingFeatureComponent {
            listingFeatureComponent = if (listingFeatureComponent == null) {
                DaggerListingFeatureComponent.builder()
                    .listingFeatureDependencies(listingFeatureDependencies)
                    .build()
            } else {
                listingFeatureComponent
            }
            return listingFeatureComponent!!
        }

        fun get(): ListingFeatureComponent {
            // Throws NullPointerException if initAndGet has not run yet.
            return listingFeatureComponent!!
        }
    }
}
