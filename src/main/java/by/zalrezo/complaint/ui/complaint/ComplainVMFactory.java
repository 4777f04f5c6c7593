/*
 * Creates ComplainVM instances for Dagger from four providers: repository, account info, string
 * provider and analytics tracker. The constructor only stores the providers. get() resolves all
 * four in that argument order and hands them to newInstance, which calls the ComplainVM
 * constructor. No instance is kept, so each get() returns a new view model.
 */
package by.zalrezo.complaint.ui.complaint;

import analytics.AnalyticsTracker;

import by.zalrezo.complaint.data.ComplainRepository;

import app.account.AccountInfo;
import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComplainVMFactory implements Factory<ComplainVM> {
  public final Provider<ComplainRepository> repositoryProvider;

  public final Provider<AccountInfo> accountInfoProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ComplainVMFactory(Provider<ComplainRepository> repositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<StringProvider> stringProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves every provider again, so any sharing of dependencies is left to the
   * providers themselves.
   */
  @Override
  public ComplainVM get() {
    return newInstance(repositoryProvider.get(), accountInfoProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  public static ComplainVMFactory create(Provider<ComplainRepository> repositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<StringProvider> stringProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ComplainVMFactory(repositoryProvider, accountInfoProvider, stringProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without going through
   * providers.
   */
  public static ComplainVM newInstance(ComplainRepository repository, AccountInfo accountInfo,
      StringProvider stringProvider, AnalyticsTracker analyticsTracker) {
    return new ComplainVM(repository, accountInfo, stringProvider, analyticsTracker);
  }
}
