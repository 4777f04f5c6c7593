/*
 * Builds AdvertRepository instances for the Dagger graph from ten javax.inject providers. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. get()
 * hands the providers to provideInstance, which asks each one once and passes the results to the
 * AdvertRepository constructor in a fixed order. newAdvertRepository skips the providers and takes
 * collaborators the caller already holds. The factory keeps no built instance, so each get()
 * returns a new repository.
 */
package by.zalrezo.adview.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adview.data.interactor.AdvertAVInteractor;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor;
import by.zalrezo.adview.data.interactor.SimilarAdvertsInteractor;
import by.zalrezo.adview.data.interactor.UserAdvertsInteractor;
import by.zalrezo.delivery.analytics.DeliveryTracker;
import by.zalrezo.delivery.integrations.DeliveryAdViewInteractor;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertRepository_Factory implements Factory<AdvertRepository> {
  /**
   * Each field holds a provider rather than the dependency itself, so the dependency is looked up
   * again on every get(). Whether that lookup returns the same object each time depends on how the
   * provider is bound.
   */
  private final Provider<AdvertAVInteractor> advertInteractorProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<DeliveryAdViewInteractor> deliveryAdViewInteractorProvider;

  /**
   * Despite its name, this field is a Provider that wraps an AccountInfoProvider. Its get() result
   * becomes the sixth constructor argument.
   */
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<PaymentLinkInteractor> paymentLinkInteractorProvider;

  private final Provider<SimilarAdvertsInteractor> similarAdvertsInteractorProvider;

  private final Provider<UserAdvertsInteractor> userAdvertsInteractorProvider;

  private final Provider<DeliveryTracker> deliveryTrackerProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails with a
   * NullPointerException only later, when provideInstance calls get() on it.
   */
  public AdvertRepository_Factory(Provider<AdvertAVInteractor> advertInteractorProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<DeliveryAdViewInteractor> deliveryAdViewInteractorProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<PaymentLinkInteractor> paymentLinkInteractorProvider,
      Provider<SimilarAdvertsInteractor> similarAdvertsInteractorProvider,
      Provider<UserAdvertsInteractor> userAdvertsInteractorProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    this.advertInteractorProvider = advertInteractorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.deliveryAdViewInteractorProvider = deliveryAdViewInteractorProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.paymentLinkInteractorProvider = paymentLinkInteractorProvider;
    this.similarAdvertsInteractorProvider = similarAdvertsInteractorProvider;
    this.userAdvertsInteractorProvider = userAdvertsInteractorProvider;
    this.deliveryTrackerProvider = deliveryTrackerProvider;
  }

  @Override
  public AdvertRepository get() {
    // Delegates to the static provideInstance so that both construction paths share one routine.
    // Each call creates a fresh AdvertRepository.
    return provideInstance(
      advertInteractorProvider, dispatchersProvider, userInfoRepositoryProvider, accountInteractorProvider, deliveryAdViewInteractorProvider, accountInfoProvider, paymentLinkInteractorProvider, similarAdvertsInteractorProvider, userAdvertsInteractorProvider, deliveryTrackerProvider);
  }

  public static AdvertRepository provideInstance(
      Provider<AdvertAVInteractor> advertInteractorProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<DeliveryAdViewInteractor> deliveryAdViewInteractorProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<PaymentLinkInteractor> paymentLinkInteractorProvider,
      Provider<SimilarAdvertsInteractor> similarAdvertsInteractorProvider,
      Provider<UserAdvertsInteractor> userAdvertsInteractorProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, advertInteractorProvider first and deliveryTrackerProvider last. If one throws, the
    // later providers are never asked and no repository is built.
    return new AdvertRepository(
        advertInteractorProvider.get(), dispatchersProvider.get(), userInfoRepositoryProvider.get(), accountInteractorProvider.get(), deliveryAdViewInteractorProvider.get(), accountInfoProvider.get(), paymentLinkInteractorProvider.get(), similarAdvertsInteractorProvider.get(), userAdvertsInteractorProvider.get(), deliveryTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, used to wire the factory into a graph. It resolves no
   * provider, so creating the factory never touches the dependencies themselves.
   */
  public static AdvertRepository_Factory create(
      Provider<AdvertAVInteractor> advertInteractorProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<DeliveryAdViewInteractor> deliveryAdViewInteractorProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<PaymentLinkInteractor> paymentLinkInteractorProvider,
      Provider<SimilarAdvertsInteractor> similarAdvertsInteractorProvider,
      Provider<UserAdvertsInteractor> userAdvertsInteractorProvider,
      Provider<DeliveryTracker> deliveryTrackerProvider) {
    return new AdvertRepository_Factory(
        advertInteractorProvider, dispatchersProvider, userInfoRepositoryProvider, accountInteractorProvider, deliveryAdViewInteractorProvider, accountInfoProvider, paymentLinkInteractorProvider, similarAdvertsInteractorProvider, userAdvertsInteractorProvider, deliveryTrackerProvider);
  }

  /**
   * Takes collaborators that are already resolved and passes them straight to the constructor, in
   * the same order provideInstance uses.
   */
  public static AdvertRepository newAdvertRepository(AdvertAVInteractor advertInteractor,
      DispatchersProvider dispatchersProvider, UserInfoRepository userInfoRepository,
      AccountInteractor accountInteractor, DeliveryAdViewInteractor deliveryAdViewInteractor,
      AccountInfoProvider accountInfoProvider, PaymentLinkInteractor paymentLinkInteractor,
      SimilarAdvertsInteractor similarAdvertsInteractor,
      UserAdvertsInteractor userAdvertsInteractor, DeliveryTracker deliveryTracker) {
    return new AdvertRepository(
        advertInteractor, dispatchersProvider, userInfoRepository, accountInteractor, deliveryAdViewInteractor, accountInfoProvider, paymentLinkInteractor, similarAdvertsInteractor, userAdvertsInteractor, deliveryTracker);
  }
}
