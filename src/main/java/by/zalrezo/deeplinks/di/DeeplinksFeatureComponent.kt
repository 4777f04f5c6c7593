/*
 * Builds the deeplinks Dagger component once from outside dependencies plus the feature and
 * binding modules, caches it, and injects DeeplinksActivity with it. Callers must call get before
 * inject. The first call's dependencies decide the cached component, and later arguments are
 * ignored.
 */
package by.zalrezo.deeplinks.di

import by.zalrezo.deeplinks.ui.DeeplinksActivity
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
        dependencies = [DeeplinksFeatureDependencies::class],
        modules = [
            DeeplinksFeatureModule::class,
            DeeplinksBindingModule::class
        ]
)
internal abstract class DeeplinksFeatureComponent {

    @PerFeature
    @Component(
            dependencies = [
                Mediator::class,
                NetworkApi::class,
                AppProvider::class,
                AppLocale::class
            ]
    )
    /**
     * Combines the Mediator, NetworkApi, AppProvider and AppLocale components into one object that
     * satisfies DeeplinksFeatureDependencies.
     */
    interface DeeplinksFeatureDependenciesComponent : DeeplinksFeatureDependencies

    companion object {
        /**
         * Process-wide cache that this code never clears, so the component outlives any single
         * activity.
         */
        private var notificationsFeatureComponent: DeeplinksFeatureComponent? = null

        fun get(actionsFeatureDependencies: DeeplinksFeatureDependencies): DeeplinksFeatureComponent {

            if (notificationsFeatureComponent == null) {
                notificationsFeatureComponent = DaggerDeeplinksFeatureComponent
                        .builder()
                        .deeplinksFeatureDependencies(actionsFeatureDependencies)
                        .build()
            }

            // The field was set above if it was null, so this cast only unwraps a non-null value.
            return notificationsFeatureComponent as DeeplinksFeatureComponent
        }
    }

    abstract fun inject(deeplinksActivity: DeeplinksActivity)

}
