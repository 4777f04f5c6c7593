/*
 * Builds CardViewModel instances from five dependencies: a CardForm, the card repository, a
 * LoginHandler, a VerifyHandler and an AnalyticsTracker. The constructor and create only store
 * providers. get() resolves all five in constructor order and passes them to newInstance, the
 * single call to the view-model constructor. How long each dependency lives is decided by its
 * provider, not here.
 */
package by.zalrezo.card.ui.card;

import analytics.AnalyticsTracker;

import auth4.LoginHandler;
import auth4.VerifyHandler;

import by.zalrezo.card.data.ZalrezoCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardViewModelFactory implements Factory<CardViewModel> {
  public final Provider<CardForm> cardStateProvider;

  public final Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider;

  /**
   * This provider is typed LoginHandler and the next one VerifyHandler. newInstance receives them
   * under the names cardLimitsChecker and cardTariffSource, in that order.
   */
  public final Provider<LoginHandler> cardLimitsCheckerProvider;

  public final Provider<VerifyHandler> cardTariffSourceProvider;

  public final Provider<AnalyticsTracker> cardAnalyticsProvider;

  public CardViewModelFactory(Provider<CardForm> cardStateProvider,
      Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider,
      Provider<LoginHandler> cardLimitsCheckerProvider,
      Provider<VerifyHandler> cardTariffSourceProvider,
      Provider<AnalyticsTracker> cardAnalyticsProvider) {
    this.cardStateProvider = cardStateProvider;
    this.zalrezoCardRepositoryProvider = zalrezoCardRepositoryProvider;
    this.cardLimitsCheckerProvider = cardLimitsCheckerProvider;
    this.cardTariffSourceProvider = cardTariffSourceProvider;
    this.cardAnalyticsProvider = cardAnalyticsProvider;
  }

  @Override
  public CardViewModel get() {
    // Each call resolves all five providers. If cardStateProvider is unscoped, each view model
    // therefore receives a CardForm built just for it.
    return newInstance(cardStateProvider.get(), zalrezoCardRepositoryProvider.get(), cardLimitsCheckerProvider.get(), cardTariffSourceProvider.get(), cardAnalyticsProvider.get());
  }

  public static CardViewModelFactory create(Provider<CardForm> cardStateProvider,
      Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider,
      Provider<LoginHandler> cardLimitsCheckerProvider,
      Provider<VerifyHandler> cardTariffSourceProvider,
      Provider<AnalyticsTracker> cardAnalyticsProvider) {
    return new CardViewModelFactory(cardStateProvider, zalrezoCardRepositoryProvider, cardLimitsCheckerProvider, cardTariffSourceProvider, cardAnalyticsProvider);
  }

  /**
   * Builds the view model from resolved dependencies; CardForm arrives ready-made, not built
   * here.
   */
  public static CardViewModel newInstance(CardForm cardState,
      ZalrezoCardRepository zalrezoCardRepository, LoginHandler cardLimitsChecker,
      VerifyHandler cardTariffSource, AnalyticsTracker cardAnalytics) {
    return new CardViewModel(cardState, zalrezoCardRepository, cardLimitsChecker, cardTariffSource, cardAnalytics);
  }
}
