/*
 * Builds the profile feature's Dagger graph from ProfileFeatureDependencies plus three modules,
 * and keeps the built component in the companion object. Callers get it through get(...), which
 * builds the graph only on its first call. Later calls return the stored instance and ignore the
 * dependencies passed in. ProfileFragment receives its fields through inject.
 */
package by.zalrezo.profile.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.profile.ui.ProfileFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import dagger.Component

@PerFeature
@Component(
    dependencies = [ProfileFeatureDependencies::class],
    modules = [ViewModelsModule::class, ProfileFeatureModule::class, AccountModule::class]
)
abstract class ProfileFeatureComponent {

    abstract fun inject(profileFragment: ProfileFragment)

    /**
     * Dagger generates this component so that the provision methods of its four component
     * dependencies implement the ProfileFeatureDependencies interface it extends.
     */
    @PerFeature
    @Component(dependencies = [Mediator::class, AppProvider::class, NetworkApi::class, AppLocale::class])
    interface ProfileFeatureDependenciesComponent : ProfileFeatureDependencies

    companion object {

        /**
         * Nothing in this file resets it to null, so the first component built stays for the life
         * of the process.
         */
        private var profileFeatureComponent: ProfileFeatureComponent? = null

        /**
         * Used as ProfileFeatureComponent[deps] from the call site.
         */
        operator fun get(
            profileFeatureDependencies: ProfileFeatureDependencies
        ) = profileFeatureComponent ?: DaggerProfileFeatureComponent
            .builder()
            .profileFeatureDependencies(profileFeatureDependencies)
            .build()
            .also { profileFeatureComponent = it }
    }
}
