package basket.di

import app.account.AccountInfo
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.common.AuthEvents

/**
 * What the basket counter graph (DaggerBasketComponent) reads from the app graph.
 */
interface BasketModule {
    fun basketRepository(): BasketRepository
    fun authEvents(): AuthEvents
    fun accountInfo(): AccountInfo
}
