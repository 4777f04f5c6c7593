/*
 * Dagger component for the inbox feature: it is built from a ZalrezoInboxDependencies instance
 * plus the view-model, inbox and account modules, and it injects ZalrezoInboxFragment. The
 * companion keeps one built instance and returns it on every call. The nested component can turn
 * the four outside provider types into a ZalrezoInboxDependencies object that this component
 * accepts.
 */
package by.zalrezo.mc.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.mc.ZalrezoInboxFragment
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import dagger.Component
import se.alvotia.belarus.phone.verification.util.VerificationHelper

@Component(
    modules = [
        ZalrezoInboxViewModelsModule::class,
        ZalrezoInboxModule::class,
        AccountModule::class
    ],
    dependencies = [ZalrezoInboxDependencies::class])
@PerFeature
abstract class ZalrezoInboxComponent {
    companion object {

        private var zalrezoInboxComponent: ZalrezoInboxComponent? = null

        /**
         * Only the first call builds the component, so the dependencies passed on later calls are
         * ignored and the cached instance is returned.
         */
        fun get(zalrezoInboxDependencies: ZalrezoInboxDependencies): ZalrezoInboxComponent {
            if (zalrezoInboxComponent == null) {
                zalrezoInboxComponent = DaggerZalrezoInboxComponent.builder()
                    .zalrezoInboxDependencies(zalrezoInboxDependencies)
                    .build()
            }
            return zalrezoInboxComponent!!
        }
    }

    abstract fun inject(zalrezoInboxFragment: ZalrezoInboxFragment)

    /**
     * Built from the four provider types listed here, this satisfies ZalrezoInboxDependencies.
     */
    @Component(
        modules = [],
        dependencies = [
            Mediator::class,
            AuthorizationApi::class,
            VerificationHelper::class,
            NetworkApi::class
        ]
    )
    @PerFeature
    interface ZalrezoInboxDependenciesComponent : ZalrezoInboxDependencies
}
