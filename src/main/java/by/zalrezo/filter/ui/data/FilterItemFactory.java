/*
 * Produces FilterItem.FilterItemBuilder instances, not FilterItem itself. get() takes a
 * StringProvider and a LocaleSource from the stored providers, and newInstance passes both to the
 * builder's constructor.
 */
package by.zalrezo.filter.ui.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;
import app.resources.StringProvider;

public final class FilterItemFactory implements Factory<FilterItem.FilterItemBuilder> {
  public final Provider<StringProvider> interactorProvider;

  public final Provider<LocaleSource> configProvider;

  public FilterItemFactory(Provider<StringProvider> interactorProvider,
      Provider<LocaleSource> configProvider) {
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FilterItem.FilterItemBuilder get() {
    // Builds a new builder per call, holding whatever string and locale sources the providers
    // return at that moment.
    return newInstance(interactorProvider.get(), configProvider.get());
  }

  public static FilterItemFactory create(Provider<StringProvider> interactorProvider,
      Provider<LocaleSource> configProvider) {
    return new FilterItemFactory(interactorProvider, configProvider);
  }

  public static FilterItem.FilterItemBuilder newInstance(StringProvider interactor,
      LocaleSource config) {
    return new FilterItem.FilterItemBuilder(interactor, config);
  }
}
