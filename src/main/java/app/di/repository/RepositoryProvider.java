/*
 * Dagger factory for FeedbackSegmentProvider. get() pulls a StringProvider from its provider and
 * hands it to the static provide, which delegates creation to ResourceRepositoryFactory.INSTANCE.
 */
package app.di.repository;

import app.resources.StringProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import feedback3.FeedbackSegmentProvider;

public final class RepositoryProvider implements Factory<FeedbackSegmentProvider> {
    private final Provider<StringProvider> stringProviderProvider;

    public RepositoryProvider(Provider<StringProvider> stringProviderProvider) {
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public FeedbackSegmentProvider get() {
        return provide(stringProviderProvider.get());
    }

    public static FeedbackSegmentProvider provide(StringProvider stringProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the factory returns null, so
        // get() never returns a null segment provider.
        FeedbackSegmentProvider feedbackSegmentProvider =
                Preconditions.checkNotNullFromProvides(ResourceRepositoryFactory.INSTANCE.create(stringProvider));
        return feedbackSegmentProvider;
    }
}
