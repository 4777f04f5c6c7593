/*
 * Supplies a NewsCounterInteractor to the dependency graph by calling AppModule's
 * providesNewsCounterInteractor. get and provideInstance read a NewsApi and then a
 * DispatchersProvider from their providers, in that order, because Java evaluates arguments left
 * to right. Both values go to the proxy method, which rejects a null result. The constructor and
 * create only store the module and the providers, so nothing is resolved until get runs.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNewsCounterInteractorFactory implements Factory<NewsCounterInteractor> {
  private final AppModule module;

  /**
   * Not read when the factory is built, so this factory can be wired up before a NewsApi can be
   * produced.
   */
  private final Provider<NewsApi> newsCounterApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AppModule_ProvidesNewsCounterInteractorFactory(AppModule module,
      Provider<NewsApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.newsCounterApiProvider = newsCounterApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewsCounterInteractor get() {
    return provideInstance(module, newsCounterApiProvider, dispatchersProvider);
  }

  public static NewsCounterInteractor provideInstance(AppModule module,
      Provider<NewsApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvidesNewsCounterInteractor(module, newsCounterApiProvider.get(), dispatchersProvider.get());
  }

  public static AppModule_ProvidesNewsCounterInteractorFactory create(AppModule module,
      Provider<NewsApi> newsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AppModule_ProvidesNewsCounterInteractorFactory(module, newsCounterApiProvider, dispatchersProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException with the given message, so
   * get never hands out null.
   */
  public static NewsCounterInteractor proxyProvidesNewsCounterInteractor(AppModule instance,
      NewsApi newsCounterApi, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.providesNewsCounterInteractor(newsCounterApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
