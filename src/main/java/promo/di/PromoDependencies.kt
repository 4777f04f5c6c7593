/*
 * Contract that supplies a MenuPromoRepository to the code that depends on it.
 */
package promo.di

import by.zalrezo.promo.data.MenuPromoRepository

interface PromoDependencies {
    val menuPromoRepository: MenuPromoRepository
}
