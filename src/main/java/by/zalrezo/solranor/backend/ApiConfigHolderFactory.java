/*
 * Supplies BoundingBoxSource objects built from an AdvertDraftStorage: get resolves the storage
 * from the single stored provider and passes it to newInstance, which calls the BoundingBoxSource
 * constructor.
 */
package by.zalrezo.solranor.backend;

import solranor.draft.AdvertDraftStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiConfigHolderFactory implements Factory<BoundingBoxSource> {
    public final Provider<AdvertDraftStorage> configProvider;

    public ApiConfigHolderFactory(Provider<AdvertDraftStorage> configProvider) {
        this.configProvider = configProvider;
    }

    public static ApiConfigHolderFactory create(Provider<AdvertDraftStorage> configProvider) {
        return new ApiConfigHolderFactory(configProvider);
    }

    public static BoundingBoxSource newInstance(AdvertDraftStorage config) {
        return new BoundingBoxSource(config);
    }

    @Override
    public BoundingBoxSource get() {
        // A new BoundingBoxSource is constructed on every call, even when the provider returns the
        // same storage each time.
        return newInstance(configProvider.get());
    }
}
