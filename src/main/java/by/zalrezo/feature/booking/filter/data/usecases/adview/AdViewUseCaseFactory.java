package by.zalrezo.feature.booking.filter.data.usecases.adview;

import by.zalrezo.booking.repository.BookingRepository2;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The class name says AdView, but it produces a GuestGroupsUseCase backed by BookingRepository2.
 */
public final class AdViewUseCaseFactory implements Factory<GuestGroupsUseCase> {
    public final Provider<BookingRepository2> repositoryProvider;

    public AdViewUseCaseFactory(Provider<BookingRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GuestGroupsUseCase get() {
        // A new use case is made on each call, each with the repository the provider returns.
        return newInstance(repositoryProvider.get());
    }

    public static AdViewUseCaseFactory create(Provider<BookingRepository2> repositoryProvider) {
        return new AdViewUseCaseFactory(repositoryProvider);
    }

    public static GuestGroupsUseCase newInstance(BookingRepository2 repository) {
        return new GuestGroupsUseCase(repository);
    }
}
