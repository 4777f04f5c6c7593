/*
 * Supplies AdParameterMapper instances by resolving a single StringProvider provider on each get()
 * and passing it to newInstance, which constructs the mapper directly; create wraps a given
 * provider in a new factory.
 */
package by.zalrezo.adview.data;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdParameterMapperFactory implements Factory<AdParameterMapper> {
  public final Provider<StringProvider> stringProvider;

  public AdParameterMapperFactory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AdParameterMapper get() {
    return newInstance(stringProvider.get());
  }

  public static AdParameterMapperFactory create(Provider<StringProvider> stringProvider) {
    return new AdParameterMapperFactory(stringProvider);
  }

  public static AdParameterMapper newInstance(StringProvider stringProvider) {
    return new AdParameterMapper(stringProvider);
  }
}
