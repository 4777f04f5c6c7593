package by.zalrezo.card.ui.card;

import app.resources.StringProvider;

import dagger.internal.Provider;

/**
 * Dagger factory for CardState. The field is named as a session, but it supplies a StringProvider.
 */
public final class CardStateFactory implements dagger.internal.Factory<CardViewModel2> {
  public final Provider<StringProvider> cardSessionProvider;

  public CardStateFactory(Provider<StringProvider> cardSessionProvider) {
    this.cardSessionProvider = cardSessionProvider;
  }

  @Override
  public CardViewModel2 get() {
    // Each call builds a new CardState from the resolved string provider.
    return newInstance(cardSessionProvider.get());
  }

  public static CardStateFactory create(Provider<StringProvider> cardSessionProvider) {
    return new CardStateFactory(cardSessionProvider);
  }

  public static CardViewModel2 newInstance(StringProvider resourceProvider) {
    return new CardViewModel2(resourceProvider);
  }
}
