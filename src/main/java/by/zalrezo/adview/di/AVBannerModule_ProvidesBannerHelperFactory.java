/*
 * Supplies an AvBannerHelper by passing an AccountInteractor to the module's providesBannerHelper.
 * A call to get runs through provideInstance, which resolves the interactor from its provider, and
 * then the proxy method, which calls the module and rejects a null result. The factory caches
 * nothing, so each get repeats the whole chain.
 */
package by.zalrezo.adview.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.banner.helper.AvBannerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVBannerModule_ProvidesBannerHelperFactory implements Factory<AvBannerHelper> {
  private final AVBannerModule module;

  /**
   * Queried on every get, so the factory never holds an AccountInteractor of its own.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  public AVBannerModule_ProvidesBannerHelperFactory(
      AVBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider
  ) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public AvBannerHelper get() {
    return provideInstance(module, accountInteractorProvider);
  }

  public static AvBannerHelper provideInstance(AVBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    // The interactor is resolved here, before the module method runs; an exception from the
    // provider stops the chain.
    return proxyProvidesBannerHelper(module, accountInteractorProvider.get());
  }

  public static AVBannerModule_ProvidesBannerHelperFactory create(AVBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new AVBannerModule_ProvidesBannerHelperFactory(module, accountInteractorProvider);
  }

  public static AvBannerHelper proxyProvidesBannerHelper(AVBannerModule instance,
      AccountInteractor accountInteractor) {
    // Throws a NullPointerException with this message if the module returns null, so no caller
    // receives a null helper.
    return Preconditions.<AvBannerHelper>checkNotNull(instance.providesBannerHelper(accountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
