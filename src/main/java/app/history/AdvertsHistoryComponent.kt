/*
 * Declares injection into the adverts history fragment, built by a factory from its dependencies.
 */
package app.history

import by.zalrezo.adverts.history.ui.AdvertsHistoryFragment

abstract class AdvertsHistoryComponent {
    abstract fun inject(advertsHistoryFragment: AdvertsHistoryFragment)

    interface Factory {
        fun create(advertDependencies: AdvertsHistoryDependencies): AdvertsHistoryComponent
    }
}
