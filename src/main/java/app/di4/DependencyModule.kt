/*
 * Supplies an AccountObserver by creating a new CookieCleaner on each call to provideComponent.
 */
package app.di4

import account2.AccountObserver
import cookies.CookieCleaner

class DependencyModule {
    fun provideComponent(): AccountObserver {
        return CookieCleaner()
    }
}
