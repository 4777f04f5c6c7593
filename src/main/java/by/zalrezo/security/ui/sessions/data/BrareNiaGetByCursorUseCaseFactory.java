/*
 * Builds BrareNiaGetByCursorUseCase objects for Dagger from an AuthRepository, a
 * SessionItemMapper, a java.time Clock and a DispatcherProvider. These are the same four
 * dependency types the limited-sessions factory takes. The providers are held until get runs, and
 * get forwards the resolved values through newInstance to the constructor.
 */
package by.zalrezo.security.ui.sessions.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;

import app.provider.SessionItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class BrareNiaGetByCursorUseCaseFactory implements Factory<BrareNiaGetByCursorUseCase> {
  public final Provider<AuthRepository> authRepository;

  public final Provider<SessionItemMapper> sessionItemMapper;

  /**
   * The time source is injected rather than read from the system, so the Clock binding chosen in
   * the Dagger graph decides what now means to the use case.
   */
  public final Provider<Clock> clock;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public BrareNiaGetByCursorUseCaseFactory(Provider<AuthRepository> authRepository,
      Provider<SessionItemMapper> sessionItemMapper, Provider<Clock> clock,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.authRepository = authRepository;
    this.sessionItemMapper = sessionItemMapper;
    this.clock = clock;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public BrareNiaGetByCursorUseCase get() {
    // The repository, mapper, clock and dispatchers resolve in that order, because Java evaluates
    // arguments left to right. Each call builds a separate use case.
    return newInstance(authRepository.get(), sessionItemMapper.get(), clock.get(), coroutineDispatchers.get());
  }

  public static BrareNiaGetByCursorUseCaseFactory create(
      Provider<AuthRepository> authRepository, Provider<SessionItemMapper> sessionItemMapper,
      Provider<Clock> clock, Provider<DispatcherProvider> coroutineDispatchers) {
    return new BrareNiaGetByCursorUseCaseFactory(authRepository, sessionItemMapper, clock, coroutineDispatchers);
  }

  /**
   * Keep this parameter order in step with the BrareNiaGetByCursorUseCase constructor.
   */
  public static BrareNiaGetByCursorUseCase newInstance(AuthRepository authRepository,
      SessionItemMapper sessionItemMapper, Clock clock, DispatcherProvider coroutineDispatchers) {
    // The four parameter types are all distinct, so if the constructor order changes, this call
    // stops compiling instead of silently misassigning values.
    return new BrareNiaGetByCursorUseCase(authRepository, sessionItemMapper, clock, coroutineDispatchers);
  }
}
