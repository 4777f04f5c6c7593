/*
 * Supplies SavedSearchItem.Converter instances for Dagger by taking an AppLocale and a Context
 * from their providers and passing both to the Converter constructor. create wraps the two
 * providers in a factory, and provideInstance resolves them on each call. newConverter builds a
 * Converter straight from values already in hand, and all paths end in the same constructor.
 */
package by.zalrezo.saved.search.ui.data;

import android.content.Context;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchItem_Converter_Factory implements Factory<SavedSearchItem.Converter> {
  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<Context> contextProvider;

  public SavedSearchItem_Converter_Factory(Provider<AppLocale> appLocaleProvider,
      Provider<Context> contextProvider) {
    this.appLocaleProvider = appLocaleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedSearchItem.Converter get() {
    // Nothing is cached here, so every get call builds a new Converter.
    return provideInstance(appLocaleProvider, contextProvider);
  }

  public static SavedSearchItem.Converter provideInstance(Provider<AppLocale> appLocaleProvider,
      Provider<Context> contextProvider) {
    return new SavedSearchItem.Converter(appLocaleProvider.get(), contextProvider.get());
  }

  public static SavedSearchItem_Converter_Factory create(Provider<AppLocale> appLocaleProvider,
      Provider<Context> contextProvider) {
    return new SavedSearchItem_Converter_Factory(appLocaleProvider, contextProvider);
  }

  public static SavedSearchItem.Converter newConverter(AppLocale appLocale, Context context) {
    return new SavedSearchItem.Converter(appLocale, context);
  }
}
