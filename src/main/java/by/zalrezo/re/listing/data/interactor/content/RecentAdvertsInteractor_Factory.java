/*
 * Builds RecentAdvertsInteractor objects around an AdvertsHistoryRepository. create() keeps the
 * repository provider, and get() resolves it each time before delegating to newInstance(), which
 * calls the constructor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentAdvertsInteractor_Factory implements Factory<RecentAdvertsInteractor> {
    public final Provider<AdvertsHistoryRepository> historyRepositoryProvider;

    public RecentAdvertsInteractor_Factory(
            Provider<AdvertsHistoryRepository> historyRepositoryProvider) {
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    @Override
    public RecentAdvertsInteractor get() {
        // The repository is fetched per call; sharing it across interactors is up to the
        // repository's binding.
        return newInstance(historyRepositoryProvider.get());
    }

    public static RecentAdvertsInteractor_Factory create(
            Provider<AdvertsHistoryRepository> historyRepositoryProvider) {
        return new RecentAdvertsInteractor_Factory(historyRepositoryProvider);
    }

    public static RecentAdvertsInteractor newInstance(
            AdvertsHistoryRepository historyRepository) {
        return new RecentAdvertsInteractor(historyRepository);
    }
}
