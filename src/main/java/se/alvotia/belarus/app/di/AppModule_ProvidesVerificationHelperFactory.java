/*
 * Supplies a VerificationHelperImpl by giving a SharedHttpService from its provider to AppModule's
 * providesVerificationHelper. get calls provideInstance, which resolves the service and then calls
 * the proxy method. The proxy method rejects null. The helper therefore depends on whatever
 * binding backs the SharedHttpService provider, and that dependency is resolved only when get is
 * called.
 */
package se.alvotia.belarus.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.http.SharedHttpService;
import se.alvotia.belarus.signup.util.VerificationHelperImpl;

public final class AppModule_ProvidesVerificationHelperFactory implements Factory<VerificationHelperImpl> {
  private final AppModule module;

  private final Provider<SharedHttpService> sharedHttpServiceProvider;

  public AppModule_ProvidesVerificationHelperFactory(AppModule module,
      Provider<SharedHttpService> sharedHttpServiceProvider) {
    this.module = module;
    this.sharedHttpServiceProvider = sharedHttpServiceProvider;
  }

  @Override
  public VerificationHelperImpl get() {
    return provideInstance(module, sharedHttpServiceProvider);
  }

  public static VerificationHelperImpl provideInstance(AppModule module,
      Provider<SharedHttpService> sharedHttpServiceProvider) {
    return proxyProvidesVerificationHelper(module, sharedHttpServiceProvider.get());
  }

  public static AppModule_ProvidesVerificationHelperFactory create(AppModule module,
      Provider<SharedHttpService> sharedHttpServiceProvider) {
    return new AppModule_ProvidesVerificationHelperFactory(module, sharedHttpServiceProvider);
  }

  /**
   * Throws NullPointerException with the message when the module method returns null.
   */
  public static VerificationHelperImpl proxyProvidesVerificationHelper(AppModule instance,
      SharedHttpService sharedHttpService) {
    return Preconditions.checkNotNull(instance.providesVerificationHelper(sharedHttpService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
