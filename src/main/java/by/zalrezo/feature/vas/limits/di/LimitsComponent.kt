/*
 * Defines the feature's Dagger component, which joins the feature modules and AccountModule. It
 * draws the host's objects from LimitsFeatureDependencies. The companion keeps one built component
 * for the whole process, so @PerFeature objects are shared across every screen that injects
 * through it. Activities and fragments call initAndGet and then their matching inject overload.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.feature.vas.limits.ui.LimitsActivity
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserActivity
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserFragment
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesActivity
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerFragment
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentFragment
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseFragment
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentActivity
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import dagger.Component

@PerFeature
@Component(
    dependencies = [LimitsFeatureDependencies::class],
    modules = [
        LimitsBindingModule::class,
        LimitsFeatureModule::class,
        LimitsPaymentModule::class,
        LimitsPackagesModule::class,
        LimitsCategoriesModule::class,
        LimitsPackagePurchaseModule::class,
        AccountModule::class
    ]
)
abstract class LimitsComponent {

    companion object {

        /**
         * Static cache, never cleared, so the component and its scoped objects live as long as the
         * process.
         */
        private var limitsComponent: LimitsComponent? = null

        /**
         * Builds the component only on the first call. Later calls ignore their argument and
         * return the cached instance, so the dependencies passed first always win.
         */
        fun initAndGet(limitsFeatureDependencies: LimitsFeatureDependencies): LimitsComponent {
            if (limitsComponent == null) {
                limitsComponent = DaggerLimitsComponent.builder()
                    .limitsFeatureDependencies(limitsFeatureDependencies)
                    .build()
            }
            return limitsComponent!!
        }
    }

    /**
     * Field injection for each screen. The parameter's static type picks the overload, so a new
     * screen needs its own method here.
     */
    abstract fun inject(limitsActivity: LimitsActivity)

    abstract fun inject(categoryChooserActivity: CategoryChooserActivity)

    abstract fun inject(categoryChooserFragment: CategoryChooserFragment)

    abstract fun inject(userPackagesActivity: UserPackagesActivity)

    abstract fun inject(userPackagesFragment: UserPackagesContainerFragment)

    abstract fun inject(userPackagesFragment: UserPackagesContentFragment)

    abstract fun inject(packagePurchaseFragment: PackagePurchaseFragment)

    abstract fun inject(limitsPaymentActivity: LimitsPaymentActivity)

    abstract fun inject(limitsPaymentFragment: LimitsPaymentFragment)

    /**
     * Dagger generates this component so that the host can obtain a LimitsFeatureDependencies.
     * Each accessor is served by the dependency instance of the same type handed to its builder.
     */
    @PerFeature
    @Component(dependencies = [Mediator::class, NetworkApi::class, AppProvider::class, AppLocale::class, AccountInfoProvider::class])
    interface LimitsFeatureDependenciesComponent : LimitsFeatureDependencies {
    }
}
