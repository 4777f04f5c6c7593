/*
 * Builds GetInfoAreaUseCase for Dagger from an InfoAreaRepository and a LocaleSource. The
 * LocaleSource is supplied through the field named infoAreaSourceProvider. get() reads both
 * providers and hands the values to newInstance, which calls the use case's constructor.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.InfoAreaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

public final class GetInfoAreaUseCaseFactory implements Factory<GetInfoAreaUseCase> {
  public final Provider<InfoAreaRepository> infoAreaRepositoryProvider;

  public final Provider<LocaleSource> infoAreaSourceProvider;

  public GetInfoAreaUseCaseFactory(Provider<InfoAreaRepository> infoAreaRepositoryProvider,
      Provider<LocaleSource> infoAreaSourceProvider) {
    this.infoAreaRepositoryProvider = infoAreaRepositoryProvider;
    this.infoAreaSourceProvider = infoAreaSourceProvider;
  }

  @Override
  public GetInfoAreaUseCase get() {
    return newInstance(infoAreaRepositoryProvider.get(), infoAreaSourceProvider.get());
  }

  public static GetInfoAreaUseCaseFactory create(
      Provider<InfoAreaRepository> infoAreaRepositoryProvider, Provider<LocaleSource> infoAreaSourceProvider) {
    return new GetInfoAreaUseCaseFactory(infoAreaRepositoryProvider, infoAreaSourceProvider);
  }

  /**
   * The two parameter types differ, so passing them in the wrong order is a compile error rather
   * than a silent mix-up.
   */
  public static GetInfoAreaUseCase newInstance(InfoAreaRepository infoAreaRepository,
      LocaleSource infoAreaSource) {
    return new GetInfoAreaUseCase(infoAreaRepository, infoAreaSource);
  }
}
