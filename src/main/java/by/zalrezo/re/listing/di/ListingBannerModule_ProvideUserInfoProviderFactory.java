/*
 * Produces a UserInfoProvider by passing the AccountInteractor from its Provider to
 * ListingBannerModule.provideUserInfoProvider. Each get() resolves the interactor again and calls
 * the module again. No instance is kept between calls.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.banner.provider.UserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingBannerModule_ProvideUserInfoProviderFactory implements Factory<UserInfoProvider> {
  private final ListingBannerModule module;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public ListingBannerModule_ProvideUserInfoProviderFactory(ListingBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public UserInfoProvider get() {
    return provideInstance(module, accountInteractorProvider);
  }

  public static UserInfoProvider provideInstance(ListingBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    // The interactor is requested at call time, not when the factory is created.
    return proxyProvideUserInfoProvider(module, accountInteractorProvider.get());
  }

  public static ListingBannerModule_ProvideUserInfoProviderFactory create(ListingBannerModule module,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new ListingBannerModule_ProvideUserInfoProviderFactory(module, accountInteractorProvider);
  }

  public static UserInfoProvider proxyProvideUserInfoProvider(ListingBannerModule instance,
      AccountInteractor accountInteractor) {
    // The module's result must be non-null; otherwise checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideUserInfoProvider(accountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
