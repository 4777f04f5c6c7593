package by.zalrezo.userpofile.ui.shop.about;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a new PeldaToBuilder on every get(), pulling a StringProvider from
 * the provider each time; nothing is cached here.
 */
public final class AboutShopPresenterFactory implements Factory<PeldaToBuilder> {
  public final Provider<StringProvider> provider;

  public AboutShopPresenterFactory(Provider<StringProvider> provider) {
    this.provider = provider;
  }

  @Override
  public PeldaToBuilder get() {
    return newInstance(provider.get());
  }

  public static AboutShopPresenterFactory create(Provider<StringProvider> provider) {
    return new AboutShopPresenterFactory(provider);
  }

  public static PeldaToBuilder newInstance(StringProvider provider) {
    return new PeldaToBuilder(provider);
  }
}
