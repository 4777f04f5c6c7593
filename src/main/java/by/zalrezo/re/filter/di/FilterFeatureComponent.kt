/*
 * Dagger component for the filter feature. It injects the filter screens and exposes
 * FilterFeatureApi, building its graph from FilterFeatureModule, ViewModelsModule and one
 * FilterFeatureDependencies instance. The companion keeps a single component per process.
 * initAndGet must run before get, or get throws a NullPointerException.
 */
package by.zalrezo.re.filter.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.ui.FilterActivity
import by.zalrezo.re.filter.ui.FiltersFragment
import by.zalrezo.re.filter.ui.category.CategoryActivity
import by.zalrezo.re.filter.ui.category.fragment.CategoriesFragment
import by.zalrezo.re.filter.ui.category.fragment.ParentsFragment
import by.zalrezo.re.filter.ui.filters.FiltersPagerFragment
import by.zalrezo.re.filter.ui.location.LocationActivity
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.FilterFeatureApi
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import by.zalrezo.saved.search.SavedSearchApi

import dagger.Component

@PerFeature
@Component(dependencies = [FilterFeatureDependencies::class],
  modules = [FilterFeatureModule::class, ViewModelsModule::class])
abstract class FilterFeatureComponent {

  abstract fun inject(activity: FilterActivity)
  abstract fun inject(filtersFragment: FiltersFragment)
  abstract fun inject(categoryActivity: CategoryActivity)
  abstract fun inject(categoriesFragment: CategoriesFragment)
  abstract fun inject(parentsFragment: ParentsFragment)
  abstract fun inject(locationActivity: LocationActivity)
  abstract fun inject(filtersPagerFragment: FiltersPagerFragment)
  /**
   * Returns the FilterFeatureApi that FilterFeatureModule takes from the Mediator.
   */
  abstract fun filter(): FilterFeatureApi

  @PerFeature
  @Component(dependencies = [
    NetworkApi::class,
    AppProvider::class,
    AppLocale::class,
    Mediator::class,
    Filters::class,
    ParametersRepositoryApi::class,
    SavedSearchApi::class,
    AccountInfoProvider::class])
  /**
   * This component satisfies FilterFeatureDependencies from the listed components' bindings, so a
   * caller can build it and pass it to initAndGet.
   */
  interface FilterFeatureDependenciesComponent : FilterFeatureDependencies


  companion object {

    /**
     * Every caller in the process shares this value, and nothing here ever clears it.
     */
    private var filterFeatureComponent: FilterFeatureComponent? = null

    /**
     * Only the first call builds the component. Later calls ignore their argument and return the
     * cached instance.
     */
    fun initAndGet(filterFeatureDependencies: FilterFeatureDependencies): FilterFeatureComponent {
      if (filterFeatureComponent == null) {
        filterFeatureComponent = DaggerFilterFeatureComponent.builder()
            .filterFeatureDependencies(filterFeatureDependencies)
            .build()
      }

      return filterFeatureComponent!!
    }


    fun get() = filterFeatureComponent!!
  }
}
