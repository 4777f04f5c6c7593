package di

import app.network2.CallFactoryProvider
import by.zalrezo.category.interactor.CategoriesRepository
import app.mediator.FeatureProvider

/**
 * What the paid cabinet takes from the app graph: the mediator its activity gets, the network
 * client its APIs are built on and the category tree.
 */
interface PaidCabinetDependencies {
    fun mediator(): FeatureProvider
    fun callFactoryProvider(): CallFactoryProvider
    fun categoriesRepository(): CategoriesRepository
}
