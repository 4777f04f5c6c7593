/*
 * Supplies a SafetyNetClient by passing a Context from the given provider to the module's
 * providesSafetyNetClient. get reads the stored module and provider, while the static methods
 * serve callers that already hold them; a null result is refused.
 */
package se.alvotia.belarus.signup;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationActivityProviderModule_ProvidesSafetyNetClientFactory implements Factory<SafetyNetClient> {
  private final VerificationActivityProviderModule module;

  private final Provider<Context> contextProvider;

  public VerificationActivityProviderModule_ProvidesSafetyNetClientFactory(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyNetClient get() {
    // Each call fetches the Context from the provider and builds a fresh client; nothing is
    // cached.
    return provideInstance(module, contextProvider);
  }

  public static SafetyNetClient provideInstance(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    return proxyProvidesSafetyNetClient(module, contextProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesSafetyNetClientFactory create(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    return new VerificationActivityProviderModule_ProvidesSafetyNetClientFactory(module, contextProvider);
  }

  public static SafetyNetClient proxyProvidesSafetyNetClient(
      VerificationActivityProviderModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.providesSafetyNetClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
