package by.zalrezo.favorites

import accounts.AccountObserver
import by.zalrezo.favorites.backend.FavoritesRepository

class FavoritesAccountObserver(private val favoritesRepository: FavoritesRepository) : AccountObserver {
    override fun onAccountChanged(account: AccountObserver.Account2) {
        // Any account or advert change drops the cached ids, so the next read fetches them again.
        favoritesRepository.clearCache()
    }

    override fun onAdvertChanged(id: Long) {
        favoritesRepository.clearCache()
    }
}
