package basket.di

import by.zalrezo.counter.BasketCounter
import dagger.Component

/**
 * Fills BasketCounter's fields from the app graph's BasketModule.
 */
@Component(dependencies = [BasketModule::class])
interface BasketComponent {

    fun injectCounter(counter: BasketCounter)

    @Component.Factory
    interface Factory {
        fun build(basketModule: BasketModule): BasketComponent
    }
}
