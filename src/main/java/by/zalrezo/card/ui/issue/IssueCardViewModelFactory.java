/*
 * Builds IssueCardViewModel instances from six dependencies: a ZalrezoIssueCardForm, the card and
 * addresses repositories, an AccountInfo, a StringProvider and an AnalyticsTracker. Providers are
 * stored at construction; get() resolves them all in constructor order and forwards them to
 * newInstance, the only call to the view-model constructor. ZalrezoIssueCardFormFactory also takes
 * the AccountInfo and StringProvider types. When those providers return shared instances, the form
 * and the view model depend on the same string and account sources.
 */
package by.zalrezo.card.ui.issue;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;
import app.resources.StringProvider;

import by.zalrezo.card.data.AddressesRepository;
import by.zalrezo.card.data.ZalrezoCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssueCardViewModelFactory implements Factory<IssueCardViewModel> {
  public final Provider<ZalrezoIssueCardForm> zalrezoIssueCardFormProvider;

  public final Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider;

  public final Provider<AddressesRepository> addressesRepositoryProvider;

  /**
   * Typed AccountInfo and passed on under the name issueCardService; the next field,
   * cardSessionProvider, is typed StringProvider.
   */
  public final Provider<AccountInfo> issueCardServiceProvider;

  public final Provider<StringProvider> cardSessionProvider;

  public final Provider<AnalyticsTracker> cardAnalyticsProvider;

  public IssueCardViewModelFactory(Provider<ZalrezoIssueCardForm> zalrezoIssueCardFormProvider,
      Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider,
      Provider<AddressesRepository> addressesRepositoryProvider,
      Provider<AccountInfo> issueCardServiceProvider, Provider<StringProvider> cardSessionProvider,
      Provider<AnalyticsTracker> cardAnalyticsProvider) {
    this.zalrezoIssueCardFormProvider = zalrezoIssueCardFormProvider;
    this.zalrezoCardRepositoryProvider = zalrezoCardRepositoryProvider;
    this.addressesRepositoryProvider = addressesRepositoryProvider;
    this.issueCardServiceProvider = issueCardServiceProvider;
    this.cardSessionProvider = cardSessionProvider;
    this.cardAnalyticsProvider = cardAnalyticsProvider;
  }

  @Override
  public IssueCardViewModel get() {
    // Resolution happens on every call, left to right. A provider that throws stops the call
    // before the view model exists, and nothing from earlier resolutions is kept.
    return newInstance(zalrezoIssueCardFormProvider.get(), zalrezoCardRepositoryProvider.get(), addressesRepositoryProvider.get(), issueCardServiceProvider.get(), cardSessionProvider.get(), cardAnalyticsProvider.get());
  }

  public static IssueCardViewModelFactory create(Provider<ZalrezoIssueCardForm> zalrezoIssueCardFormProvider,
      Provider<ZalrezoCardRepository> zalrezoCardRepositoryProvider,
      Provider<AddressesRepository> addressesRepositoryProvider,
      Provider<AccountInfo> issueCardServiceProvider, Provider<StringProvider> cardSessionProvider,
      Provider<AnalyticsTracker> cardAnalyticsProvider) {
    return new IssueCardViewModelFactory(zalrezoIssueCardFormProvider, zalrezoCardRepositoryProvider, addressesRepositoryProvider, issueCardServiceProvider, cardSessionProvider, cardAnalyticsProvider);
  }

  public static IssueCardViewModel newInstance(ZalrezoIssueCardForm zalrezoIssueCardForm,
      ZalrezoCardRepository zalrezoCardRepository, AddressesRepository addressesRepository,
      AccountInfo issueCardService, StringProvider cardSession, AnalyticsTracker cardAnalytics) {
    return new IssueCardViewModel(zalrezoIssueCardForm, zalrezoCardRepository, addressesRepository, issueCardService, cardSession, cardAnalytics);
  }
}
