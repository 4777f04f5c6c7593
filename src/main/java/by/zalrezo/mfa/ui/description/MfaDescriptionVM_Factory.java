/*
 * Builds MfaDescriptionVM objects from providers of an AccountInfo and an MfaStateRepository. get
 * resolves the account provider first, then the repository provider, and passes both to
 * newInstance. Factories made through the static create path use the same route.
 */
package by.zalrezo.mfa.ui.description;

import by.zalrezo.mfa.base.data.MfaStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.account.AccountInfo;

public final class MfaDescriptionVM_Factory implements Factory<MfaDescriptionVM> {
  public final Provider<AccountInfo> accountInfoProvider;

  public final Provider<MfaStateRepository> mfaStateRepositoryProvider;

  public MfaDescriptionVM_Factory(Provider<AccountInfo> accountInfoProvider,
      Provider<MfaStateRepository> mfaStateRepositoryProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.mfaStateRepositoryProvider = mfaStateRepositoryProvider;
  }

  @Override
  public MfaDescriptionVM get() {
    return newInstance(accountInfoProvider.get(), mfaStateRepositoryProvider.get());
  }

  public static MfaDescriptionVM_Factory create(Provider<AccountInfo> accountInfoProvider,
      Provider<MfaStateRepository> mfaStateRepositoryProvider) {
    return new MfaDescriptionVM_Factory(accountInfoProvider, mfaStateRepositoryProvider);
  }

  public static MfaDescriptionVM newInstance(AccountInfo accountInfo,
      MfaStateRepository mfaStateRepository) {
    // Argument order must match this view model's constructor, which takes the account first.
    // MfaTurnVM takes the same two types the other way round.
    return new MfaDescriptionVM(accountInfo, mfaStateRepository);
  }
}
