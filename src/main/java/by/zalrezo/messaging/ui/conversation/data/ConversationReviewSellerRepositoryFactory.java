/*
 * Dagger factory for ConversationReviewSellerRepository, built from AppPreferences, AdvertViewApi
 * and a LocaleSource. get reads the three providers in that order and passes the results to
 * newInstance, so each call creates a new repository.
 */
package by.zalrezo.messaging.ui.conversation.data;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.messaging.experiment.AdvertViewApi;

import app.device.LocaleSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationReviewSellerRepositoryFactory implements Factory<ConversationReviewSellerRepository> {
    public final Provider<AppPreferences> preferences;

    public final Provider<AdvertViewApi> api;

    /**
     * Named sellerService, but it provides a LocaleSource, which is passed as the third
     * constructor argument.
     */
    public final Provider<LocaleSource> sellerService;

    /**
     * Stores the providers without calling them.
     */
    public ConversationReviewSellerRepositoryFactory(Provider<AppPreferences> preferences,
                                                     Provider<AdvertViewApi> api, Provider<LocaleSource> sellerService) {
        this.preferences = preferences;
        this.api = api;
        this.sellerService = sellerService;
    }

    @Override
    public ConversationReviewSellerRepository get() {
        return newInstance(preferences.get(), api.get(), sellerService.get());
    }

    public static ConversationReviewSellerRepositoryFactory create(Provider<AppPreferences> preferences,
                                                                   Provider<AdvertViewApi> api, Provider<LocaleSource> sellerService) {
        return new ConversationReviewSellerRepositoryFactory(preferences, api, sellerService);
    }

    /**
     * Constructs the repository directly from instances; the argument order must match the
     * ConversationReviewSellerRepository constructor.
     */
    public static ConversationReviewSellerRepository newInstance(AppPreferences preferences,
                                                                 AdvertViewApi api, LocaleSource sellerService) {
        return new ConversationReviewSellerRepository(preferences, api, sellerService);
    }
}
