/*
 * Supplies ErrorParserImpl by passing a Context, resolved from a provider on each request, into
 * the module's providesErrorParser. The path runs from get() to provideInstance to
 * proxyProvidesErrorParser, and the last step refuses a null result.
 */
package se.alvotia.belarus.signup;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.signup.util.ErrorParserImpl;

public final class VerificationActivityProviderModule_ProvidesErrorParserFactory
    implements Factory<ErrorParserImpl> {
  private final VerificationActivityProviderModule module;

  /**
   * Held as a provider rather than a Context, so the context is looked up only when a parser is
   * requested, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  public VerificationActivityProviderModule_ProvidesErrorParserFactory(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorParserImpl get() {
    return provideInstance(module, contextProvider);
  }

  public static ErrorParserImpl provideInstance(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    return proxyProvidesErrorParser(module, contextProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesErrorParserFactory create(
      VerificationActivityProviderModule module, Provider<Context> contextProvider) {
    return new VerificationActivityProviderModule_ProvidesErrorParserFactory(
        module, contextProvider);
  }

  public static ErrorParserImpl proxyProvidesErrorParser(
      VerificationActivityProviderModule instance, Context context) {
    // A null parser from the module aborts with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesErrorParser(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
