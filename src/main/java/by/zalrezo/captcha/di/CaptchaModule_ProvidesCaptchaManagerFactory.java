/*
 * Turns the captcha module's providesCaptchaManager into a Provider the object graph can call: the
 * client and dispatchers are fetched first, handed to the module, and a null result is rejected.
 */
package by.zalrezo.captcha.di;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import com.huawei.hms.support.api.safetydetect.SafetyDetectClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CaptchaManager from the module's provides method, resolving the SafetyDetectClient and
 * dispatchers anew on each get().
 */
public final class CaptchaModule_ProvidesCaptchaManagerFactory implements Factory<CaptchaManager> {
  private final CaptchaModule module;

  private final Provider<SafetyDetectClient> safetyNetProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the three references, so creating the factory builds nothing.
   */
  public CaptchaModule_ProvidesCaptchaManagerFactory(CaptchaModule module,
      Provider<SafetyDetectClient> safetyNetProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.safetyNetProvider = safetyNetProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CaptchaManager get() {
    return provideInstance(module, safetyNetProvider, dispatchersProvider);
  }

  /**
   * Calls each provider's get() before the module method runs, so a failure building the client or
   * dispatchers surfaces before providesCaptchaManager is reached.
   */
  public static CaptchaManager provideInstance(CaptchaModule module,
      Provider<SafetyDetectClient> safetyNetProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return proxyProvidesCaptchaManager(module, safetyNetProvider.get(), dispatchersProvider.get());
  }

  public static CaptchaModule_ProvidesCaptchaManagerFactory create(CaptchaModule module,
      Provider<SafetyDetectClient> safetyNetProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CaptchaModule_ProvidesCaptchaManagerFactory(module, safetyNetProvider, dispatchersProvider);
  }

  /**
   * Takes ready values instead of providers; a null from providesCaptchaManager becomes a
   * NullPointerException carrying the given message.
   */
  public static CaptchaManager proxyProvidesCaptchaManager(CaptchaModule instance,
      SafetyDetectClient safetyNet, DispatcherProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.providesCaptchaManager(safetyNet, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
