/*
 * Builds the feature's Dagger component once and keeps it, so every later injection shares the
 * same per-feature objects. get() creates the component on the first call from the given
 * dependencies and returns that same instance on every later call, so dependencies passed
 * afterwards are ignored. The nested dependencies component depends on the mediator, app provider,
 * network and locale components and exposes them through the LanvoMexFeatureDependencies contract.
 */
package by.zalrezo.lanvomex.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.lanvomex.ui.LanvoMexFragment
import dagger.Component

@PerFeature
@Component(
    dependencies = [LanvoMexFeatureDependencies::class],
    modules = [ViewModelsModule::class, LanvoMexFeatureModule::class, AccountModule::class]
)
abstract class LanvoMexFeatureComponent {
    @Component(
        dependencies = [Mediator::class, AppProvider::class, NetworkApi::class, AppLocale::class]
    )
    @PerFeature
    interface LanvoMexFeatureDependenciesComponent : LanvoMexFeatureDependencies

    /**
     * Fills the fragment's injected members from this component's graph.
     */
    abstract fun inject(lanvoMexFragment: LanvoMexFragment)

    companion object {
        // Held in the companion object, so it outlives any single screen; nothing in this code
        // resets it.
        private var lanvoMexFeatureComponent: LanvoMexFeatureComponent? = null

        fun get(lanvoMexFeatureDependencies: LanvoMexFeatureDependencies): LanvoMexFeatureComponent {
            if (lanvoMexFeatureComponent == null) {
                lanvoMexFeatureComponent = DaggerLanvoMexFeatureComponent.builder()
                    .lanvoMexFeatureDependencies(lanvoMexFeatureDependencies)
                    .build()
            }
            // A non-null value is guaranteed here because the branch above assigns one whenever
            // the field is null.
            return lanvoMexFeatureComponent!!
        }
    }
}
