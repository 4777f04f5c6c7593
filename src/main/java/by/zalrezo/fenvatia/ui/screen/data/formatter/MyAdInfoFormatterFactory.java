/*
 * Supplies MyAdInfoFormatter objects to dependency injection from a GetLimitsUseCase provider and
 * a StringProvider provider. get() draws one value from each and passes them to newInstance, which
 * calls the MyAdInfoFormatter constructor. Each get() therefore returns a new formatter, while the
 * providers decide whether their own values are shared.
 */
package by.zalrezo.fenvatia.ui.screen.data.formatter;

import app.resources.StringProvider;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class MyAdInfoFormatterFactory implements Factory<MyAdInfoFormatter> {
  public final Provider<GetLimitsUseCase> limitsUseCase;
  public final Provider<StringProvider> stringProvider;
  public MyAdInfoFormatterFactory(Provider<GetLimitsUseCase> limitsUseCase,
                                  Provider<StringProvider> stringProvider) {
    this.limitsUseCase = limitsUseCase;
    this.stringProvider = stringProvider;
  }
  @Override
  public MyAdInfoFormatter get() {
    // The providers are queried here on every call rather than in the constructor, so a dependency
    // is resolved only when a formatter is requested.
    return newInstance(limitsUseCase.get(), stringProvider.get());
  }
  public static MyAdInfoFormatterFactory create(Provider<GetLimitsUseCase> limitsUseCase,
                                                Provider<StringProvider> stringProvider) {
    return new MyAdInfoFormatterFactory(limitsUseCase, stringProvider);
  }
  public static MyAdInfoFormatter newInstance(GetLimitsUseCase limitsUseCase,
                                              StringProvider stringProvider) {
    return new MyAdInfoFormatter(limitsUseCase, stringProvider);
  }
}
