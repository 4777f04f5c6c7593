/*
 * Dagger component that injects SettingsActivity and SettingsFragment from the view-model, feature
 * and account modules, plus the outside services declared by SettingsFeatureDependencies. The
 * nested component lets Dagger build those dependencies from the mediator, app, network, locale
 * and authorization components. The companion keeps a single component once it is built.
 */
package by.zalrezo.settings.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.SettingsFragment
import dagger.Component

@PerFeature
@Component(
    dependencies = [SettingsFeatureDependencies::class],
    modules = [
        ViewModelsModule::class,
        SettingsFeatureModule::class,
        AccountModule::class
    ]
)
abstract class SettingsFeatureComponent {

    abstract fun inject(activity: SettingsActivity)

    abstract fun inject(fragment: SettingsFragment)

    @PerFeature
    @Component(
        dependencies = [
            Mediator::class,
            AppProvider::class,
            NetworkApi::class,
            AppLocale::class,
            AuthorizationApi::class
        ]
    )
    /**
     * Dagger implements SettingsFeatureDependencies here by taking each method's result from the
     * component types listed above that provide it.
     */
    interface SettingsFeatureDependenciesComponent : SettingsFeatureDependencies

    companion object {
        private var settingsFeatureComponent: SettingsFeatureComponent? =
            null

        fun get(settingsFeatureDependencies: SettingsFeatureDependencies): SettingsFeatureComponent {
            // Only the first call builds the component. Later calls return the stored instance and
            // ignore their argument, even if it holds different dependencies.
            if (settingsFeatureComponent == null) {
                settingsFeatureComponent = DaggerSettingsFeatureComponent.builder()
                    .settingsFeatureDependencies(settingsFeatureDependencies)
                    .build()
            }
            return settingsFeatureComponent!!
        }
    }
}
