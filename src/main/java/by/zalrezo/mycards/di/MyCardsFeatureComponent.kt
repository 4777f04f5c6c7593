/*
 * Dagger component for the cards feature that injects MyCardsFragment from the view-model and
 * feature modules. Its outside services come through MyCardsFeatureDependencies, and the companion
 * keeps one built component for reuse.
 */
package by.zalrezo.mycards.di

import by.zalrezo.mycards.ui.MyCardsFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
    dependencies = [MyCardsFeatureDependencies::class],
    modules = [ViewModelsModule::class, MyCardsFeatureModule::class]
)
internal abstract class MyCardsFeatureComponent {

    abstract fun inject(myCardsFragment: MyCardsFragment)

    @PerFeature
    @Component(
        dependencies = [Mediator::class, AppProvider::class, NetworkApi::class, AppLocale::class],
    )
    /**
     * Nested component that supplies MyCardsFeatureDependencies from Mediator, AppProvider,
     * NetworkApi and AppLocale.
     */
    interface MyCardsFeatureDependenciesComponent : MyCardsFeatureDependencies

    companion object {

        /**
         * Holds the component between calls, so every caller shares the same PerFeature-scoped
         * objects.
         */
        private var myCardsFeatureComponent: MyCardsFeatureComponent? = null

        fun get(myCardsFeatureDependencies: MyCardsFeatureDependencies): MyCardsFeatureComponent {
            // Only the first call builds; later calls return the cached component and ignore the
            // dependencies passed in.
            if (myCardsFeatureComponent == null) {
                myCardsFeatureComponent = DaggerMyCardsFeatureComponent.builder()
                    .myCardsFeatureDependencies(myCardsFeatureDependencies)
                    .build()
            }
            return myCardsFeatureComponent!!
        }

    }
}
