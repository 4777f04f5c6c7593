/*
 * Static helpers that set fields on a SavedSearchApiImpl instance, one dependency per method,
 * overwriting any earlier value.
 */
package by.zalrezo.saved.search;

import favorite.search.storage.FavoriteSearchStorage;

public final class SavedSearchApiInjector {
    public static void injectFavoriteSearchStorage(final SavedSearchApiImpl instance, final FavoriteSearchStorage favoriteSearchStorage) {
        // The storage lands in the field named favoriteSearchLocalStorage.
        instance.favoriteSearchLocalStorage = favoriteSearchStorage;
    }
    
    public static void injectSavedSearchApi(final SavedSearchApiImpl instance, final SavedSearchApi savedSearchApi) {
        instance.savedSearchApi = savedSearchApi;
    }
}
