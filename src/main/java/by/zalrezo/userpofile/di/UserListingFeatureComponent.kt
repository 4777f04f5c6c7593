/*
 * Dagger graph for the user profile and feedback screens, built once from a
 * UserProfileDependencies and kept in a companion field. Callers must run initAndGet before get,
 * then hand fragments to the inject methods. The nested component can act as that
 * UserProfileDependencies, built from six core providers.
 */
package by.zalrezo.userpofile.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.ribbons.di.RibbonsModule
import by.zalrezo.search.moshi.AdsMoshiProvider
import by.zalrezo.userpofile.ui.feedback.UserFeedbackFragment
import by.zalrezo.userpofile.ui.profile.UserProfileFragment

import dagger.Component

@PerFeature
@Component(
    dependencies = [UserProfileDependencies::class],
    modules = [UserProfileModule::class, ViewModelsModule::class, RibbonsModule::class, AccountModule::class]
)
abstract class UserListingFeatureComponent {

    companion object {
        /**
         * Holds the one built component and stays null until the first initAndGet.
         */
        private var listingFeatureComponent: UserListingFeatureComponent? = null

        fun initAndGet(userProfileDependencies: UserProfileDependencies): UserListingFeatureComponent {
            // Only the first call builds the graph; later calls ignore their argument and return
            // the cached one.
            if (listingFeatureComponent == null) {
                listingFeatureComponent = DaggerUserListingFeatureComponent.builder()
                    .userProfileDependencies(userProfileDependencies)
                    .build()
            }
            return listingFeatureComponent!!
        }

        fun get(): UserListingFeatureComponent {
            // Throws NullPointerException if initAndGet has not run yet.
            return listingFeatureComponent!!
        }
    }

    abstract fun inject(userProfileFragment: UserFeedbackFragment)

    abstract fun inject(userProfileFragment: UserProfileFragment)

    @PerFeature
    @Component(
        dependencies = [
            NetworkApi::class,
            AppProvider::class,
            Mediator::class,
            AdsMoshiProvider::class,
            AppLocale::class,
            AccountInfoProvider::class],
        modules = []
    )
    /**
     * With no modules, each accessor of UserProfileDependencies is met by the matching dependency
     * instance passed to this component's builder.
     */
    interface UserListingFeatureDependenciesComponent : UserProfileDependencies
}
