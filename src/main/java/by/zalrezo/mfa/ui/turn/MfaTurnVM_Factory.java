/*
 * Produces MfaTurnVM objects from providers of an MfaStateRepository and an AccountInfo. get asks
 * the repository provider first and the account provider second. Both values then go through
 * newInstance, the same constructor route that factories built by create use.
 */
package by.zalrezo.mfa.ui.turn;

import by.zalrezo.mfa.base.data.MfaStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.account.AccountInfo;

public final class MfaTurnVM_Factory implements Factory<MfaTurnVM> {
  public final Provider<MfaStateRepository> mfaStateRepositoryProvider;

  public final Provider<AccountInfo> accountInfoProvider;

  public MfaTurnVM_Factory(Provider<MfaStateRepository> mfaStateRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider) {
    this.mfaStateRepositoryProvider = mfaStateRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public MfaTurnVM get() {
    // A fresh view model results from each call, since this factory keeps no cached instance.
    return newInstance(mfaStateRepositoryProvider.get(), accountInfoProvider.get());
  }

  public static MfaTurnVM_Factory create(Provider<MfaStateRepository> mfaStateRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider) {
    return new MfaTurnVM_Factory(mfaStateRepositoryProvider, accountInfoProvider);
  }

  public static MfaTurnVM newInstance(MfaStateRepository mfaStateRepository,
      AccountInfo accountInfo) {
    return new MfaTurnVM(mfaStateRepository, accountInfo);
  }
}
