/*
 * Assigns the FeatureProvider mediator and the ViewModel factory onto a FavoritesFragment by
 * direct field writes. The two methods touch separate fields, so either order works.
 */
package by.zalrezo.favorites.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FavoritesFragmentMembersInjector {
    public static void injectEventBus(FavoritesFragment instance, FeatureProvider eventBus) {
        instance.mediator = eventBus;
    }

    public static void injectViewModelFactory(FavoritesFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
