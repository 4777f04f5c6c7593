/*
 * Provides the app preferences and the delivery info view model that DeliveryBindingModule puts
 * into the view model map.
 */
package by.zalrezo.feature.delivery.di

import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoVM
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class DeliveryInfoModule {

  @Provides
  @PerFeature
  fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
    return AppPreferences.getInstance(appProvider.app())
  }

  /**
   * Unscoped, so each request builds a new DeliveryInfoVM; the preferences above, by contrast, are
   * created once per component.
   */
  @Provides
  fun providesDeliveryInfoVM(
    schedulersProvider: SchedulersProvider,
    deliveryInfoInteractor: DeliveryInfoInteractor
  )=
    DeliveryInfoVM(schedulersProvider, deliveryInfoInteractor)


}
