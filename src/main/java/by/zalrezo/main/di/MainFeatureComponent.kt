/*
 * Dagger graph for the main screen: it takes its outside services through MainFeatureDependencies,
 * adds the bindings of three modules, and injects MainActivity. The companion keeps one built
 * graph in a static field, so PerFeature-scoped objects live as long as that field holds it.
 */
package by.zalrezo.main.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.mc.counter.CounterMessages
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import dagger.Component
import se.alvotia.belarus.phone.verification.util.VerificationHelper

@PerFeature
@Component(
        dependencies = [MainFeatureDependencies::class],
        modules = [
            MainFeatureModule::class,
            ViewModelsModule::class,
            AccountModule::class,
        ]
)
abstract class MainFeatureComponent {

    /**
     * A separate component that can be passed as the MainFeatureDependencies argument: Dagger
     * implements the five provision methods from the five listed component dependencies.
     */
    @Component(
            dependencies = [
                Mediator::class,
                NetworkApi::class,
                AuthorizationApi::class,
                CounterMessages::class,
                VerificationHelper::class
            ]
    )
    @PerFeature
    interface MainFeatureDependenciesComponent : MainFeatureDependencies

    abstract fun inject(mainActivity: MainActivity)

    companion object {
        private var mainFeatureComponent: MainFeatureComponent? = null

        // Builds the graph on the first call only; later calls return that same instance and
        // ignore their argument.
        fun get(mainFeatureDependencies: MainFeatureDependencies): MainFeatureComponent {
            if (mainFeatureComponent == null) {
                mainFeatureComponent = DaggerMainFeatureComponent
                        .builder()
                        .mainFeatureDependencies(mainFeatureDependencies)
                        .build()
            }
            // Non-null here, because the branch above assigns it whenever it was null.
            return mainFeatureComponent!!
        }

    }
}
