/*
 * Injects a RateUsDialog; the nested factory builds an injector from RateUsDependencies.
 */
package app.rateus

import by.zalrezo.rateus.widget.RateUsDialog

interface RateUsInjector {
    fun inject(rateUsDialog: RateUsDialog)

    interface RateUsInjectorFactory {
        fun create(rateUsDependencies: RateUsDependencies): RateUsInjector
    }
}
