/*
 * Holds feature-wide objects, each created once per component: the schedulers, the ViewModel
 * factory and the delivery tracker.
 */
package by.zalrezo.feature.delivery.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.delivery.analytics.DeliveryTracker
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.rx.SchedulersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class DeliveryFeatureModule {

  @Provides
  @PerFeature
  fun provideSchedulers(): SchedulersProvider = SchedulersProvider()

  @Provides
  @PerFeature
  fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>):
    ViewModelProvider.Factory = ZalrezoViewModelProvider(creators)

  @Provides
  @PerFeature
  fun providesDeliveryTracker() = DeliveryTracker(AppsFlyerAnalyticsAndroid)

}
