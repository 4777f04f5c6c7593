/*
 * Wraps a single provider. get resolves the repository from it and newInstance passes that
 * repository to the use case constructor, producing a new object on each call.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview;

import by.zalrezo.booking.repository.BookingFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The class name says AdView, but it produces a GuestGroupsUseCase backed by BookingFilterRepository.
 */
public final class AdViewUseCaseFactory implements Factory<GuestGroupsUseCase> {
    /**
     * The only dependency. If this provider is null, the first get fails with a
     * NullPointerException.
     */
    public final Provider<BookingFilterRepository> repositoryProvider;

    public AdViewUseCaseFactory(Provider<BookingFilterRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GuestGroupsUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static AdViewUseCaseFactory create(Provider<BookingFilterRepository> repositoryProvider) {
        return new AdViewUseCaseFactory(repositoryProvider);
    }

    public static GuestGroupsUseCase newInstance(BookingFilterRepository repository) {
        return new GuestGroupsUseCase(repository);
    }
}
