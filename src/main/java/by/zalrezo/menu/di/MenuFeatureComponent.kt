/*
 * Builds and caches one Dagger component that injects MenuFragment from the menu, view-model and
 * account modules plus a MenuFeatureDependencies instance. The nested component assembles such an
 * instance from the core mediator, app, authorization, network and locale APIs.
 */
package by.zalrezo.menu.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.menu.ui.MenuFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@[Component(
    modules = [
        MenuFeatureModule::class,
        ViewModelsModule::class,
        AccountModule::class
    ],
    dependencies = [MenuFeatureDependencies::class]
) PerFeature]
abstract class MenuFeatureComponent {

    abstract fun inject(menuFragment: MenuFragment)

    companion object {

        private var menuFeatureComponent: MenuFeatureComponent? = null

        fun get(
            menuFeatureDependencies: MenuFeatureDependencies
        ): MenuFeatureComponent {
            // Only the first call builds the component. Later calls return the cached one and
            // ignore their argument, and nothing here ever clears it.
            if (menuFeatureComponent == null) {
                menuFeatureComponent = DaggerMenuFeatureComponent
                    .builder()
                    .menuFeatureDependencies(menuFeatureDependencies)
                    .build()
            }
            return menuFeatureComponent!!
        }
    }

    @[Component(
        dependencies = [
            Mediator::class,
            AppProvider::class,
            AuthorizationApi::class,
            NetworkApi::class,
            AppLocale::class
        ]
    ) PerFeature]
    /**
     * Because this component extends MenuFeatureDependencies, an instance of it can be passed
     * straight to get.
     */
    interface MenuFeatureDependenciesComponent : MenuFeatureDependencies
}
