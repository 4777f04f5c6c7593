/*
 * Drops the repository's cached favorites whenever the observed account or its id changes, so ids
 * from the previous account are not kept.
 */
package by.zalrezo.favorites

import account2.Account
import account2.AccountObserver
import by.zalrezo.favorites.backend.FavoritesRepository

class FavoritesAccountObserver(private val favoritesRepository: FavoritesRepository) : AccountObserver {
    override fun onAccountChanged(account: Account) {
        favoritesRepository.clearCache()
    }

    override fun onAccountIdChanged(id: Long) {
        favoritesRepository.clearCache()
    }
}
