/*
 * Supplies the filter feature's shared objects. Each object is scoped to one instance per
 * component, and most are derived from the external dependencies.
 */
package by.zalrezo.re.filter.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.FilterQueryComposer
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.backend.FiltersApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.FilterFeatureApi

import dagger.Module
import dagger.Provides

import javax.inject.Provider

/**
 * Filter dagger module
 * contains all filter feature objects definition
 */
@Module
class FilterFeatureModule {

  @PerFeature
  @Provides
  fun provideSchedulers() = SchedulersProvider()

  /**
   * The API client is built on the network layer's call factory, so its requests go through that
   * factory.
   */
  @PerFeature
  @Provides
  fun provideFiltersApi(networkApi: NetworkApi): FiltersApi = FiltersApi.get(networkApi.callFactory)

  /**
   * FilterFeatureApi is not built here; it is taken from the Mediator.
   */
  @PerFeature
  @Provides
  fun provideFilterFeatureApi(mediator: Mediator): FilterFeatureApi = mediator.filter()

  /**
   * Resources and preferences both come from the application object that AppProvider returns.
   */
  @PerFeature
  @Provides
  fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

  @PerFeature
  @Provides
  fun provideAppPreferences(appProvider: AppProvider) = AppPreferences.getInstance(
      appProvider.app())

  @PerFeature
  @Provides
  fun provideFilterQueryComposer() = FilterQueryComposer()

  @PerFeature
  @Provides
  fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory = ZalrezoViewModelProvider(
      creators)

  @PerFeature
  @Provides
  fun provideFilterTracker() = FilterTracker()
}
