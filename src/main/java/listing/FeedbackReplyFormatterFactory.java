/*
 * Dagger factory for FeedbackReplyFormatter, which needs the account info and a feedback mapper.
 * The two providers are kept from create() or the constructor. get() takes one value from each and
 * hands them to newInstance(), the plain constructor call.
 */
package listing;

import app.account.AccountInfo;
import app.nl.FeedbackMapper;
import feedbacks.mapping.FeedbackReplyFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FeedbackReplyFormatter on every get() from the current values of its providers.
 */
public final class FeedbackReplyFormatterFactory implements Factory<FeedbackReplyFormatter> {
  /**
   * Account info is fetched at each get(), so a formatter holds the value current when it was
   * built, not when the factory was made.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<FeedbackMapper> reviewDataMapperProvider;

  public FeedbackReplyFormatterFactory(Provider<AccountInfo> accountInfoProvider, Provider<FeedbackMapper> reviewDataMapperProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.reviewDataMapperProvider = reviewDataMapperProvider;
  }

  @Override
  public FeedbackReplyFormatter get() {
    return newInstance(accountInfoProvider.get(), reviewDataMapperProvider.get());
  }

  public static FeedbackReplyFormatterFactory create(Provider<AccountInfo> accountInfoProvider, Provider<FeedbackMapper> reviewDataMapperProvider) {
    return new FeedbackReplyFormatterFactory(accountInfoProvider, reviewDataMapperProvider);
  }

  /**
   * Usable without Dagger when both objects are at hand.
   */
  public static FeedbackReplyFormatter newInstance(AccountInfo accountInfo, FeedbackMapper reviewDataMapper) {
    return new FeedbackReplyFormatter(accountInfo, reviewDataMapper);
  }
}
