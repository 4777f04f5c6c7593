/*
 * Supplies the AppLocale from SavedSearchModule.provideAppLocale through a Factory with no other
 * inputs. get and provideInstance both end in proxyProvideAppLocale, so every call asks the module
 * afresh, and any caching comes from wrapping this factory.
 */
package by.zalrezo.saved.search.di;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideAppLocaleFactory implements Factory<AppLocale> {
  private final SavedSearchModule module;

  public SavedSearchModule_ProvideAppLocaleFactory(SavedSearchModule module) {
    this.module = module;
  }

  @Override
  public AppLocale get() {
    return provideInstance(module);
  }

  public static AppLocale provideInstance(SavedSearchModule module) {
    return proxyProvideAppLocale(module);
  }

  public static SavedSearchModule_ProvideAppLocaleFactory create(SavedSearchModule module) {
    return new SavedSearchModule_ProvideAppLocaleFactory(module);
  }

  // A null from the module becomes a NullPointerException carrying the message given here.
  public static AppLocale proxyProvideAppLocale(SavedSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideAppLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
