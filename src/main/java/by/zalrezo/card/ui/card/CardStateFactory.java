package by.zalrezo.card.ui.card;

import app.resources.StringProvider;

import dagger.internal.Provider;

/**
 * Dagger factory for CardForm. The field is named as a session, but it supplies a StringProvider.
 */
public final class CardStateFactory implements dagger.internal.Factory<CardForm> {
  public final Provider<StringProvider> cardSessionProvider;

  public CardStateFactory(Provider<StringProvider> cardSessionProvider) {
    this.cardSessionProvider = cardSessionProvider;
  }

  @Override
  public CardForm get() {
    // Each call builds a new CardForm from the resolved string provider.
    return newInstance(cardSessionProvider.get());
  }

  public static CardStateFactory create(Provider<StringProvider> cardSessionProvider) {
    return new CardStateFactory(cardSessionProvider);
  }

  public static CardForm newInstance(StringProvider resourceProvider) {
    return new CardForm(resourceProvider);
  }
}
