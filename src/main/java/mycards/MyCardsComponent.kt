/*
 * Dagger component that injects MyCardsActivity, created through its factory from
 * MyCardsFeatureDependencies.
 */
package mycards

import by.zalrezo.mycards.ui.mycard.MyCardsActivity
import dagger.Component

@Component(dependencies = [MyCardsFeatureDependencies::class])
abstract class MyCardsComponent {

    abstract fun injectActivity(activity: MyCardsActivity)

    @Component.Factory
    interface Factory {
        fun create(myCardsFeatureDependencies: MyCardsFeatureDependencies): MyCardsComponent
    }
}
