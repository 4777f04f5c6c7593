/*
 * Produces LimitsPaymentVM objects by collecting five dependencies and passing them to
 * LimitsPaymentModule. Those are the payment interactor, schedulers, remote config, app locale and
 * account interactor. get() forwards the stored providers to provideInstance, which resolves each
 * one. proxyProvidesLimitsPaymentVM then calls the module and rejects a null result. The factory
 * holds only the module and providers, so every get() resolves all five again and calls the module
 * again without caching.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.feature.vas.limits.interactor.LimitsPaymentInteractor;
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentVM;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPaymentModule_ProvidesLimitsPaymentVMFactory implements Factory<LimitsPaymentVM> {
  private final LimitsPaymentModule module;

  private final Provider<LimitsPaymentInteractor> limitsPaymentInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ZalrezoRemoteConfig> remoteConfigProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public LimitsPaymentModule_ProvidesLimitsPaymentVMFactory(
      LimitsPaymentModule module,
      Provider<LimitsPaymentInteractor> limitsPaymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    // All fields are assigned as given with no null checks, so a null provider only fails later
    // when get() dereferences it.
    this.module = module;
    this.limitsPaymentInteractorProvider = limitsPaymentInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public LimitsPaymentVM get() {
    // Uses the stored fields so the instance and static paths stay the same; argument order must
    // match provideInstance's parameter list.
    return provideInstance(
        module,
        limitsPaymentInteractorProvider,
        schedulersProvider,
        remoteConfigProvider,
        appLocaleProvider,
        accountInteractorProvider);
  }

  public static LimitsPaymentVM provideInstance(
      LimitsPaymentModule module,
      Provider<LimitsPaymentInteractor> limitsPaymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    // Providers are resolved strictly left to right: the payment interactor first, then
    // schedulers, remote config and locale, and the account interactor last. If one throws, the
    // ones after it are never queried and the module is not called.
    return proxyProvidesLimitsPaymentVM(
        module,
        limitsPaymentInteractorProvider.get(),
        schedulersProvider.get(),
        remoteConfigProvider.get(),
        appLocaleProvider.get(),
        accountInteractorProvider.get());
  }

  /**
   * Static counterpart to the constructor; it performs no validation and just wraps the given
   * module and providers.
   */
  public static LimitsPaymentModule_ProvidesLimitsPaymentVMFactory create(
      LimitsPaymentModule module,
      Provider<LimitsPaymentInteractor> limitsPaymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider,
      Provider<AppLocale> appLocaleProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new LimitsPaymentModule_ProvidesLimitsPaymentVMFactory(
        module,
        limitsPaymentInteractorProvider,
        schedulersProvider,
        remoteConfigProvider,
        appLocaleProvider,
        accountInteractorProvider);
  }

  public static LimitsPaymentVM proxyProvidesLimitsPaymentVM(
      LimitsPaymentModule instance,
      LimitsPaymentInteractor limitsPaymentInteractor,
      SchedulersProvider schedulersProvider,
      ZalrezoRemoteConfig remoteConfig,
      AppLocale appLocale,
      AccountInteractor accountInteractor) {
    // The five values reach the module in the same order they were resolved. A null return makes
    // checkNotNull throw NullPointerException with this message instead of returning a null view
    // model.
    return Preconditions.checkNotNull(instance.providesLimitsPaymentVM(
        limitsPaymentInteractor,
        schedulersProvider,
        remoteConfig,
        appLocale,
        accountInteractor
    ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
