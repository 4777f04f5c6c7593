/*
 * Dagger graph that injects four app-level objects. It takes its network, locale, app and filter
 * objects from a separate dependency component, and its own singletons from AppModule. Callers
 * build the dependency component first and pass it to get, which builds the graph once and reuses
 * it.
 */
package se.alvotia.belarus.mediator.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters

import dagger.Component

import javax.inject.Singleton

import se.alvotia.belarus.app.initializer.features.AuthInitializer
import se.alvotia.belarus.app.initializer.features.FiltersInitializer
import se.alvotia.belarus.app.initializer.features.TrustFeedbackInitializer
import se.alvotia.belarus.messaging.ObjectLocator

@Singleton
@Component(
    dependencies = [AppComponent.AppDependenciesComponent::class],
    modules = [AppModule::class]
)
abstract class AppComponent {
    abstract fun inject(objectLocator: ObjectLocator)

    abstract fun inject(authInitializer: AuthInitializer)

    abstract fun inject(authInitializer: FiltersInitializer)

    abstract fun inject(trustInitializer: TrustFeedbackInitializer)

    @Component(
        dependencies = [
            AppProvider::class,
            NetworkApi::class,
            AppLocale::class,
            Filters::class
        ]
    )
    interface AppDependenciesComponent : AppDependencies

    companion object {
        private var appComponent: AppComponent? = null

        /**
         * Builds the graph on the first call and returns that same instance afterwards, so only
         * the first call's dependencies are used and later arguments are not read.
         */
        operator fun get(appDependencies: AppDependenciesComponent): AppComponent {
            if (appComponent == null) {
                appComponent = DaggerAppComponent.builder()
                    .appDependenciesComponent(appDependencies)
                    .build()
            }
            return appComponent!!
        }
    }
}
