/*
 * Supplies VerificationAnalyticsManagerImpl from the module's no-argument
 * providesVerificationAnalyticsManagerImpl. get() and provideInstance both end in
 * proxyProvidesVerificationAnalyticsManagerImpl, which calls the module and rejects null.
 */
package se.alvotia.belarus.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.signup.util.VerificationAnalyticsManagerImpl;

public final class VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory
    implements Factory<VerificationAnalyticsManagerImpl> {
  /**
   * This module, passed in at construction, is the factory's only state and is reused on every
   * call. Whether instances are shared is therefore decided by the module method.
   */
  private final VerificationActivityProviderModule module;

  public VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory(
      VerificationActivityProviderModule module) {
    this.module = module;
  }

  @Override
  public VerificationAnalyticsManagerImpl get() {
    return provideInstance(module);
  }

  public static VerificationAnalyticsManagerImpl provideInstance(
      VerificationActivityProviderModule module) {
    return proxyProvidesVerificationAnalyticsManagerImpl(module);
  }

  public static VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory create(
      VerificationActivityProviderModule module) {
    return new VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory(
        module);
  }

  public static VerificationAnalyticsManagerImpl proxyProvidesVerificationAnalyticsManagerImpl(
      VerificationActivityProviderModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesVerificationAnalyticsManagerImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
