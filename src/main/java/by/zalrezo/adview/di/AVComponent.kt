/*
 * Declares the ad view feature's Dagger component, which takes AVFeatureDependencies from outside,
 * combines five modules and injects the ad view activity and fragment. Its companion holds one
 * component, so every screen injected after the first initAndGet call shares the same PerFeature
 * instances.
 */
package by.zalrezo.adview.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.adview.ui.AdViewFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider
import dagger.Component
import kotlinx.coroutines.ExperimentalCoroutinesApi
import se.alvotia.belarus.phone.verification.util.VerificationHelper

@ExperimentalCoroutinesApi
@PerFeature
@Component(
    dependencies = [AVFeatureDependencies::class],
    modules = [AVFeatureModule::class, AVBindingModule::class, RibbonsModule::class, AccountModule::class, AVBannerModule::class]
)
abstract class AVComponent {

    companion object {
        private var avComponent: AVComponent? = null

        /**
         * Builds the component only on the first call. Later calls return the cached one and
         * ignore their argument, and nothing here clears the field.
         */
        fun initAndGet(avFeatureDependencies: AVFeatureDependencies): AVComponent {
            if (avComponent == null) {
                avComponent = DaggerAVComponent.builder()
                    .aVFeatureDependencies(avFeatureDependencies)
                    .build()
            }
            return avComponent!!
        }
    }

    abstract fun inject(avActivity: AdViewActivity)

    abstract fun inject(avFragment: AdViewFragment)

    /**
     * Its seven dependency types match the seven methods of AVFeatureDependencies, which it
     * extends, so an instance of it can be passed to initAndGet.
     */
    @PerFeature
    @Component(
        dependencies = [
            Mediator::class,
            NetworkApi::class,
            AppProvider::class,
            AppLocale::class,
            AdsMoshiProvider::class,
            AccountInfoProvider::class,
            VerificationHelper::class
        ]
    )
    interface AVFeatureDependenciesComponent : AVFeatureDependencies

}
