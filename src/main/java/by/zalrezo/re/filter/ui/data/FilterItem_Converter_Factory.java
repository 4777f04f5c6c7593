/*
 * Builds FilterItem.Converter objects for Dagger from a Resources provider and an AppLocale
 * provider. The instance get() path and the static create/provideInstance pair both end in the
 * same constructor call, while newConverter skips providers when both values are already at hand.
 */
package by.zalrezo.re.filter.ui.data;

import android.content.res.Resources;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterItem_Converter_Factory implements Factory<FilterItem.Converter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppLocale> localeProvider;

  public FilterItem_Converter_Factory(Provider<Resources> resourcesProvider,
      Provider<AppLocale> localeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public FilterItem.Converter get() {
    // Each call constructs a new Converter and the factory keeps no instance, so any sharing
    // depends only on how the two providers scope Resources and AppLocale.
    return provideInstance(resourcesProvider, localeProvider);
  }

  public static FilterItem.Converter provideInstance(Provider<Resources> resourcesProvider,
      Provider<AppLocale> localeProvider) {
    return new FilterItem.Converter(resourcesProvider.get(), localeProvider.get());
  }

  public static FilterItem_Converter_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppLocale> localeProvider) {
    return new FilterItem_Converter_Factory(resourcesProvider, localeProvider);
  }

  public static FilterItem.Converter newConverter(Resources resources, AppLocale locale) {
    return new FilterItem.Converter(resources, locale);
  }
}
