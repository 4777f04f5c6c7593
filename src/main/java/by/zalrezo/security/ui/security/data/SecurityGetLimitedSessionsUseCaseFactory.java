/*
 * Builds SecurityGetLimitedSessionsUseCase objects for Dagger from four dependencies: an
 * AuthRepository, a SessionItemMapper, a java.time Clock and a DispatcherProvider. All four
 * providers are stored at construction and are resolved only inside get. get then passes the
 * values through newInstance to the use case constructor.
 */
package by.zalrezo.security.ui.security.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;

import app.provider.SessionItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class SecurityGetLimitedSessionsUseCaseFactory implements Factory<SecurityGetLimitedSessionsUseCase> {
  public final Provider<AuthRepository> authRepository;

  public final Provider<SessionItemMapper> sessionItemMapper;

  /**
   * The clock is supplied from outside rather than read from the system, so whichever Clock
   * binding Dagger provides decides the current time the use case works with.
   */
  public final Provider<Clock> clock;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public SecurityGetLimitedSessionsUseCaseFactory(Provider<AuthRepository> authRepository,
      Provider<SessionItemMapper> sessionItemMapper, Provider<Clock> clock,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.authRepository = authRepository;
    this.sessionItemMapper = sessionItemMapper;
    this.clock = clock;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public SecurityGetLimitedSessionsUseCase get() {
    // Arguments are evaluated left to right, so the repository, mapper, clock and dispatchers
    // resolve in that order. Each call constructs a new use case.
    return newInstance(authRepository.get(), sessionItemMapper.get(), clock.get(), coroutineDispatchers.get());
  }

  public static SecurityGetLimitedSessionsUseCaseFactory create(
      Provider<AuthRepository> authRepository, Provider<SessionItemMapper> sessionItemMapper,
      Provider<Clock> clock, Provider<DispatcherProvider> coroutineDispatchers) {
    return new SecurityGetLimitedSessionsUseCaseFactory(authRepository, sessionItemMapper, clock, coroutineDispatchers);
  }

  /**
   * All four parameter types differ, so arguments passed in the wrong order fail to compile rather
   * than reaching the wrong constructor slot.
   */
  public static SecurityGetLimitedSessionsUseCase newInstance(AuthRepository authRepository,
      SessionItemMapper sessionItemMapper, Clock clock, DispatcherProvider coroutineDispatchers) {
    return new SecurityGetLimitedSessionsUseCase(authRepository, sessionItemMapper, clock, coroutineDispatchers);
  }
}
