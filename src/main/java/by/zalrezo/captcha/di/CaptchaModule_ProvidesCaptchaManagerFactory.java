package by.zalrezo.captcha.di;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CaptchaManager from the module's provides method, resolving the SafetyNetClient and
 * dispatchers anew on each get().
 */
public final class CaptchaModule_ProvidesCaptchaManagerFactory implements Factory<CaptchaManager> {
  private final CaptchaModule module;

  private final Provider<SafetyNetClient> safetyNetProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CaptchaModule_ProvidesCaptchaManagerFactory(CaptchaModule module,
      Provider<SafetyNetClient> safetyNetProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.safetyNetProvider = safetyNetProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CaptchaManager get() {
    // Each call delegates with no caching; any scoping has to come from the caller wrapping this
    // factory.
    return provideInstance(module, safetyNetProvider, dispatchersProvider);
  }

  public static CaptchaManager provideInstance(CaptchaModule module,
      Provider<SafetyNetClient> safetyNetProvider, Provider<DispatchersProvider> dispatchersProvider) {
    // Both providers are resolved before the module method runs, so a failure in either one
    // happens before any CaptchaManager is built.
    return proxyProvidesCaptchaManager(module, safetyNetProvider.get(), dispatchersProvider.get());
  }

  public static CaptchaModule_ProvidesCaptchaManagerFactory create(CaptchaModule module,
      Provider<SafetyNetClient> safetyNetProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new CaptchaModule_ProvidesCaptchaManagerFactory(module, safetyNetProvider, dispatchersProvider);
  }

  public static CaptchaManager proxyProvidesCaptchaManager(CaptchaModule instance,
      SafetyNetClient safetyNet, DispatchersProvider dispatchersProvider) {
    // The module method must not return null; if it does, this throws with the given message.
    return Preconditions.checkNotNull(instance.providesCaptchaManager(safetyNet, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
