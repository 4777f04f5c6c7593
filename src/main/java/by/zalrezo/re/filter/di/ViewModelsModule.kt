/*
 * Adds each filter-screen ViewModel to a Dagger map keyed by its class. FilterFeatureModule hands
 * this map to the ViewModel factory, so screens get their ViewModel by class.
 */
package by.zalrezo.re.filter.di

import androidx.lifecycle.ViewModel

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.re.filter.ui.FilterVM
import by.zalrezo.re.filter.ui.category.CategoryVM
import by.zalrezo.re.filter.ui.category.ParentVM
import by.zalrezo.re.filter.ui.filters.FiltersVM
import by.zalrezo.re.filter.ui.location.LocationVM

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * DI module contains View Models
 */
@Module
abstract class ViewModelsModule {

  // binds View Models via multibindings for Dagger
  @Binds
  @IntoMap
  @ViewModelKey(FilterVM::class)
  @PerFeature
  abstract fun bindsFilterVM(filterVm: FilterVM): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(CategoryVM::class)
  abstract fun bindCategoryVM(categoryVM: CategoryVM): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(FiltersVM::class)
  abstract fun bindsFiltersVM(filtersVM: FiltersVM): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LocationVM::class)
  abstract fun bindsLocationVM(locationVM: LocationVM): ViewModel

  /**
   * ParentVM joins the same map. A new ViewModel needs a method like this before the factory can
   * create it.
   */
  @Binds
  @IntoMap
  @ViewModelKey(ParentVM::class)
  abstract fun bindParentVM(parentVM: ParentVM): ViewModel
}
