/*
 * Dagger factory for SavedSearchesVM from six dependencies: login handler, interactor, count
 * formatter, analytics tracker, auth events and favorite-search storage. get() reads each provider
 * once and hands the values to newInstance in constructor order, so every call yields a fresh view
 * model. Several field names do not match the types they yield, so when changing wiring, rely on
 * each Provider's type argument and its position.
 */
package by.zalrezo.saved.search.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.saved.search.interactor.SavedSearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import listing.count.NewCountFormatter;

import auth4.LoginHandler;

import favorite.search.storage.FavoriteSearchStorage;

public final class SavedSearchesVMFactory implements Factory<SavedSearchesVM> {
    /**
     * Yields the LoginHandler, the first constructor argument.
     */
    public final Provider<LoginHandler> userProvider;
    public final Provider<SavedSearchInteractor> interactorProvider;
    /**
     * Yields the NewCountFormatter passed third, despite the field name.
     */
    public final Provider<NewCountFormatter> dispatcherProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<AuthEvents> authEventsProvider;
    /**
     * Yields the FavoriteSearchStorage passed last.
     */
    public final Provider<FavoriteSearchStorage> sessionProvider;
    
    public SavedSearchesVMFactory(final Provider<LoginHandler> userProvider, final Provider<SavedSearchInteractor> interactorProvider, final Provider<NewCountFormatter> dispatcherProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<AuthEvents> authEventsProvider, final Provider<FavoriteSearchStorage> sessionProvider) {
        this.userProvider = userProvider;
        this.interactorProvider = interactorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
        this.authEventsProvider = authEventsProvider;
        this.sessionProvider = sessionProvider;
    }
    
    @Override
    public SavedSearchesVM get() {
        // Reads run in constructor order; because all six types differ, a misordered argument
        // fails to compile rather than passing the wrong object.
        return newInstance(this.userProvider.get(), this.interactorProvider.get(), this.dispatcherProvider.get(), this.analyticsProvider.get(), this.authEventsProvider.get(), this.sessionProvider.get());
    }
    
    public static SavedSearchesVMFactory create(final Provider<LoginHandler> userProvider, final Provider<SavedSearchInteractor> interactorProvider, final Provider<NewCountFormatter> dispatcherProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<AuthEvents> authEventsProvider, final Provider<FavoriteSearchStorage> sessionProvider) {
        return new SavedSearchesVMFactory(userProvider, interactorProvider, dispatcherProvider, analyticsProvider, authEventsProvider, sessionProvider);
    }
    
    /**
     * Direct construction path for callers that hold ready instances; the order is login handler,
     * interactor, formatter, tracker, auth events, storage.
     */
    public static SavedSearchesVM newInstance(final LoginHandler user, final SavedSearchInteractor interactor, final NewCountFormatter dispatcherProvider, final AnalyticsTracker analytics, final AuthEvents authEvents, final FavoriteSearchStorage session) {
        return new SavedSearchesVM(user, interactor, dispatcherProvider, analytics, authEvents, session);
    }
}
