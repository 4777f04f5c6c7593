/*
 * Dagger factory that yields an ErrorMessageResolver built around a StringProvider. get() resolves
 * the StringProvider on each call and creates a new resolver every time.
 */
package by.zalrezo.newdesign.myads.ui.ads;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.StringProvider;

public final class MyAdsRequestHandlerFactory implements Factory<ErrorMessageResolver> {
  public final Provider<StringProvider> stringProvider;

  public MyAdsRequestHandlerFactory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public ErrorMessageResolver get() {
    return newInstance(stringProvider.get());
  }

  public static MyAdsRequestHandlerFactory create(Provider<StringProvider> stringProvider) {
    return new MyAdsRequestHandlerFactory(stringProvider);
  }

  /**
   * Direct construction path that skips the provider when a StringProvider is already at hand. It
   * also yields a new resolver on each call.
   */
  public static ErrorMessageResolver newInstance(StringProvider stringProvider) {
    return new ErrorMessageResolver(stringProvider);
  }
}
