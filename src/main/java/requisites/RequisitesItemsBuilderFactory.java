/*
 * Creates RequisitesItemsBuilder instances for Dagger: create wraps an AccountInfo provider, and
 * get or newInstance construct the builder.
 */
package requisites;

import app.account.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequisitesItemsBuilderFactory implements Factory<RequisitesItemsBuilder> {
  private final Provider<AccountInfo> accountInfoProvider;

  public RequisitesItemsBuilderFactory(Provider<AccountInfo> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public RequisitesItemsBuilder get() {
    // The provider is asked again on each get, so every builder receives the AccountInfo the
    // provider returns at that moment.
    return newInstance(accountInfoProvider.get());
  }

  public static RequisitesItemsBuilderFactory create(Provider<AccountInfo> accountInfoProvider) {
    return new RequisitesItemsBuilderFactory(accountInfoProvider);
  }

  public static RequisitesItemsBuilder newInstance(AccountInfo accountInfo) {
    return new RequisitesItemsBuilder(accountInfo);
  }
}
