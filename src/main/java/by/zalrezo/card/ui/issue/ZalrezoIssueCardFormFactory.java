/*
 * Creates a new ZalrezoIssueCardForm on every get() by resolving the StringProvider and
 * AccountInfo providers and passing them to newInstance. When the form binding uses this factory,
 * the result is what IssueCardViewModelFactory receives through its form provider.
 */
package by.zalrezo.card.ui.issue;

import app.account.AccountInfo;
import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ZalrezoIssueCardForm, built from a string provider and account info.
 */
public final class ZalrezoIssueCardFormFactory implements Factory<ZalrezoIssueCardForm> {
  public final Provider<StringProvider> cardSessionProvider;

  public final Provider<AccountInfo> issueCardServiceProvider;

  public ZalrezoIssueCardFormFactory(Provider<StringProvider> cardSessionProvider,
      Provider<AccountInfo> issueCardServiceProvider) {
    this.cardSessionProvider = cardSessionProvider;
    this.issueCardServiceProvider = issueCardServiceProvider;
  }

  @Override
  public ZalrezoIssueCardForm get() {
    return newInstance(cardSessionProvider.get(), issueCardServiceProvider.get());
  }

  public static ZalrezoIssueCardFormFactory create(Provider<StringProvider> cardSessionProvider,
      Provider<AccountInfo> issueCardServiceProvider) {
    return new ZalrezoIssueCardFormFactory(cardSessionProvider, issueCardServiceProvider);
  }

  /**
   * The parameter order is StringProvider, then AccountInfo, matching the constructor. The
   * caller's names cardSession and issueCardService map to resourceProvider and accountInfo here.
   */
  public static ZalrezoIssueCardForm newInstance(StringProvider resourceProvider,
      AccountInfo accountInfo) {
    return new ZalrezoIssueCardForm(resourceProvider, accountInfo);
  }
}
