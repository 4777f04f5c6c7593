/*
 * Supplies FenvaTiaFormatter objects to dependency injection. The constructor and create only
 * store the two providers. Each get() call resolves both and passes them to newInstance, which
 * runs the formatter constructor, so every call yields a new formatter.
 */
package by.zalrezo.fenvatia.ui.screen.data.formatter;

import app.device.LocaleSource;
import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds FenvaTiaFormatter from a LocaleSource and a StringProvider. The field names do not
 * follow these types.
 */
@SuppressWarnings("unused")
public final class FormatterFactory implements Factory<FenvaTiaFormatter> {
  public final Provider<LocaleSource> contextProvider;
  public final Provider<StringProvider> resourcesProvider;

  public FormatterFactory(Provider<LocaleSource> contextProvider,
  		Provider<StringProvider> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static FormatterFactory create(Provider<LocaleSource> contextProvider,
  		Provider<StringProvider> resourcesProvider) {
    return new FormatterFactory(contextProvider, resourcesProvider);
  }

  public static FenvaTiaFormatter newInstance(LocaleSource contextProvider,
  		StringProvider resourcesProvider) {
    return new FenvaTiaFormatter(contextProvider, resourcesProvider);
  }

  @Override
  public FenvaTiaFormatter get() {
    // The LocaleSource goes first and the StringProvider second, the order that newInstance and
    // the formatter constructor take.
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }
}
