/*
 * Each get() resolves the AppProvider, calls providesSafetyNetClient with it and returns the
 * result after a null check; the factory keeps no client between calls.
 */
package by.zalrezo.captcha.di;

import by.zalrezo.re.core.app.AppProvider;

import com.huawei.hms.support.api.safetydetect.SafetyDetectClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SafetyDetectClient that the captcha manager factory takes as input, built from the
 * AppProvider.
 */
public final class CaptchaModule_ProvidesSafetyNetClientFactory implements Factory<SafetyDetectClient> {
  private final CaptchaModule module;

  private final Provider<AppProvider> appProvider;

  /**
   * Stores the module and the AppProvider source without calling either.
   */
  public CaptchaModule_ProvidesSafetyNetClientFactory(CaptchaModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SafetyDetectClient get() {
    return provideInstance(module, appProvider);
  }

  public static SafetyDetectClient provideInstance(CaptchaModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvidesSafetyNetClient(module, appProvider.get());
  }

  public static CaptchaModule_ProvidesSafetyNetClientFactory create(CaptchaModule module,
      Provider<AppProvider> appProvider) {
    return new CaptchaModule_ProvidesSafetyNetClientFactory(module, appProvider);
  }

  /**
   * Follows the same path as get() minus the provider lookup, for callers that already hold an
   * AppProvider; a null from the module throws NullPointerException with the given message.
   */
  public static SafetyDetectClient proxyProvidesSafetyNetClient(CaptchaModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.providesSafetyNetClient(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
