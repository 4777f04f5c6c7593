/*
 * Defines the feature-scoped Dagger graph for the deactivation screens, combining the feature,
 * binding and account modules with outside dependencies, and injects the activity and two
 * fragments. The graph is built on first request and kept in a companion field, so every later
 * caller shares that one instance.
 */
package by.zalrezo.deactivation.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationFragment
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
        modules = [DeactivationFeatureModule::class, DeactivationBindingModule::class, AccountModule::class],
        dependencies = [DeactivationFeatureDependencies::class])
abstract class DeactivationComponent {

    /**
     * Nested component whose generated code takes the four upstream objects and exposes them
     * through the DeactivationFeatureDependencies interface, so it can serve as the outer
     * component's dependency.
     */
    @Component(dependencies = [Mediator::class, NetworkApi::class, AppProvider::class, AppLocale::class])
    @PerFeature
    interface DeactivationFeatureDependenciesComponent : DeactivationFeatureDependencies

    abstract fun inject(deactivationActivity: DeactivationActivity)
    abstract fun inject(deactivationFragment: DeactivationReasonsFragment)
    abstract fun inject(firstDeactivationFragment: FirstDeactivationFragment)

    companion object {
        private var component: DeactivationComponent? = null
        // Only the first call's dependencies are used; later arguments are ignored while the
        // cached component lives, and nothing here resets it.
        fun get(deactivationFeatureDependencies: DeactivationFeatureDependencies): DeactivationComponent {
            if (component == null) {
                component = DaggerDeactivationComponent.builder()
                        .deactivationFeatureDependencies(deactivationFeatureDependencies)
                        .build()
            }
            return component!!
        }
    }
}
