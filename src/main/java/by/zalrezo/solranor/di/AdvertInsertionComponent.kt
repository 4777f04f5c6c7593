/*
 * Builds and caches the Dagger component for the advert-insertion feature. The component takes
 * outside objects from AdvertInsertionDependencies and its own bindings from three modules, then
 * injects the activity and two fragments. Callers build an AdvertInsertionDependenciesComponent
 * first and pass it to get.
 */
package by.zalrezo.solranor.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment
import by.zalrezo.solranor.ui.category.CategoryFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

import se.alvotia.belarus.phone.verification.util.VerificationHelper

@PerFeature
@Component(dependencies = [AdvertInsertionDependencies::class], modules = [AdvertInsertionModule::class,
    AdvertInsertionBindingModule::class, AccountModule::class])
internal abstract class AdvertInsertionComponent {

    abstract fun inject(advertInsertionActivity: AdvertInsertionActivity)
    abstract fun inject(categoryFragment: CategoryFragment)
    abstract fun inject(advertInsertionFragment: AdvertInsertionFragment)

    /**
     * Nested component that gathers the seven app-level providers and exposes them as
     * AdvertInsertionDependencies for get.
     */
    @PerFeature
    @Component(dependencies = [Mediator::class, NetworkApi::class, AppProvider::class, AppLocale::class, VerificationHelper::class, AccountInfoProvider::class, AuthorizationApi::class])
    interface AdvertInsertionDependenciesComponent : AdvertInsertionDependencies

    companion object {

        /**
         * Held for the life of the process and never cleared here, so after the first get every
         * call returns that component and ignores its argument.
         */
        private var component: AdvertInsertionComponent? = null

        fun get(advertInsertionDependencies: AdvertInsertionDependenciesComponent): AdvertInsertionComponent {
            if (component == null) {
                component = DaggerAdvertInsertionComponent.builder()
                    .advertInsertionDependencies(advertInsertionDependencies)
                    .build()
            }
            // Not null here, because the branch above has just assigned it if it was null.
            return component!!
        }
    }
}
