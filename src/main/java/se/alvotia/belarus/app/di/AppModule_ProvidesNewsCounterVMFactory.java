/*
 * Supplies a NewsCounterVM by passing a NewsCounterInteractor from its provider to AppModule's
 * providesNewsCounterVM. get delegates to the static provideInstance, which resolves the
 * interactor and then calls the proxy method. The proxy method refuses a null result. create and
 * the constructor only store their arguments, and no interactor is built before the first get.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.news.ui.NewsCounterVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNewsCounterVMFactory implements Factory<NewsCounterVM> {
  private final AppModule module;

  private final Provider<NewsCounterInteractor> newsCounterInteractorProvider;

  public AppModule_ProvidesNewsCounterVMFactory(AppModule module,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    this.module = module;
    this.newsCounterInteractorProvider = newsCounterInteractorProvider;
  }

  @Override
  public NewsCounterVM get() {
    return provideInstance(module, newsCounterInteractorProvider);
  }

  public static NewsCounterVM provideInstance(AppModule module,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    return proxyProvidesNewsCounterVM(module, newsCounterInteractorProvider.get());
  }

  public static AppModule_ProvidesNewsCounterVMFactory create(AppModule module,
      Provider<NewsCounterInteractor> newsCounterInteractorProvider) {
    return new AppModule_ProvidesNewsCounterVMFactory(module, newsCounterInteractorProvider);
  }

  /**
   * Throws NullPointerException with the message when providesNewsCounterVM returns null. A
   * missing view model therefore fails at injection time rather than on first use.
   */
  public static NewsCounterVM proxyProvidesNewsCounterVM(AppModule instance,
      NewsCounterInteractor newsCounterInteractor) {
    return Preconditions.checkNotNull(instance.providesNewsCounterVM(newsCounterInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
