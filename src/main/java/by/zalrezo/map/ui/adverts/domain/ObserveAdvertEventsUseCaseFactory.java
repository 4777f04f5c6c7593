/*
 * Supplies ObserveAdvertEventsUseCase to Dagger by combining the history repository, the favorites
 * repository and the auth event source. The providers are stored on construction and are only
 * resolved inside get(), which hands the three values to newInstance. newInstance can also be
 * called directly with concrete objects.
 */
package by.zalrezo.map.ui.adverts.domain;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.favorites.backend.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveAdvertEventsUseCaseFactory implements Factory<ObserveAdvertEventsUseCase> {
  public final Provider<AdvertsHistoryRepository> historyRepository;

  public final Provider<FavoritesRepository> favoritesRepository;

  public final Provider<AuthEvents> authEvents;

  public ObserveAdvertEventsUseCaseFactory(Provider<AdvertsHistoryRepository> historyRepository,
      Provider<FavoritesRepository> favoritesRepository, Provider<AuthEvents> authEvents) {
    this.historyRepository = historyRepository;
    this.favoritesRepository = favoritesRepository;
    this.authEvents = authEvents;
  }

  @Override
  public ObserveAdvertEventsUseCase get() {
    // Each call resolves all three providers again and builds a new use case. Whether the
    // repositories themselves are shared depends on what the providers return.
    return newInstance(historyRepository.get(), favoritesRepository.get(), authEvents.get());
  }

  public static ObserveAdvertEventsUseCaseFactory create(
      Provider<AdvertsHistoryRepository> historyRepository,
      Provider<FavoritesRepository> favoritesRepository, Provider<AuthEvents> authEvents) {
    return new ObserveAdvertEventsUseCaseFactory(historyRepository, favoritesRepository, authEvents);
  }

  public static ObserveAdvertEventsUseCase newInstance(AdvertsHistoryRepository historyRepository,
      FavoritesRepository favoritesRepository, AuthEvents authEvents) {
    // The three parameters have distinct types, so a wrong argument order fails to compile instead
    // of wiring the wrong object.
    return new ObserveAdvertEventsUseCase(historyRepository, favoritesRepository, authEvents);
  }
}
