/*
 * Builds ListingStoriesInteractor objects from providers of a stories interactor, a stories mapper
 * and a listing tracker. create() stores the three providers, get() resolves them in constructor
 * order and calls newInstance(), which constructs the interactor directly for callers that already
 * hold the parts.
 */
package by.zalrezo.re.listing.data.interactor.content;

import app.factories.ListingTracker;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import listing.stories.StoriesMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingStoriesInteractor_Factory implements Factory<ListingStoriesInteractor> {
    public final Provider<StoriesInteractor> storiesInteractorProvider;

    public final Provider<StoriesMapper> storiesMapperProvider;

    public final Provider<ListingTracker> trackerProvider;

    public ListingStoriesInteractor_Factory(
            Provider<StoriesInteractor> storiesInteractorProvider,
            Provider<StoriesMapper> storiesMapperProvider,
            Provider<ListingTracker> trackerProvider) {
        this.storiesInteractorProvider = storiesInteractorProvider;
        this.storiesMapperProvider = storiesMapperProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public ListingStoriesInteractor get() {
        // All three providers are queried anew on each get(); this factory keeps no resolved
        // instance, so whether the mapper or tracker is shared between interactors depends only on
        // their own bindings.
        return newInstance(storiesInteractorProvider.get(), storiesMapperProvider.get(), trackerProvider.get());
    }

    public static ListingStoriesInteractor_Factory create(
            Provider<StoriesInteractor> storiesInteractorProvider,
            Provider<StoriesMapper> storiesMapperProvider,
            Provider<ListingTracker> trackerProvider) {
        return new ListingStoriesInteractor_Factory(storiesInteractorProvider, storiesMapperProvider, trackerProvider);
    }

    public static ListingStoriesInteractor newInstance(
            StoriesInteractor storiesInteractor,
            StoriesMapper storiesMapper,
            ListingTracker tracker) {
        return new ListingStoriesInteractor(storiesInteractor, storiesMapper, tracker);
    }
}
