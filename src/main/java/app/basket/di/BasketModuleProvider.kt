/*
 * Dagger module that supplies BasketApi, built on the default call factory of the injected
 * CallFactoryProvider.
 */
package app.basket.di

import app.network2.CallFactoryProvider
import by.zalrezo.basket.backend.BasketApi
import dagger.Module
import dagger.Provides

@Module
interface BasketModuleProvider {
	companion object {
		@Provides
		fun provideBasketApi(networkApi: CallFactoryProvider): BasketApi =
			BasketApi.create(networkApi.defaultCallFactory)
	}
}
