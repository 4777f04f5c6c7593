/*
 * Supplies a VerificationCompleteVM on request by handing the call to the module's
 * providesVerificationCompleteVM method and refusing a null result. get, provideInstance and
 * proxyProvidesVerificationCompleteVM form a straight chain that takes no further inputs. This
 * class stores no instance, so whether repeated get calls share one view model depends only on the
 * module method.
 */
package se.alvotia.belarus.signup.success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.viewmodel.VerificationCompleteVM;

public final class VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory implements Factory<VerificationCompleteVM> {
  /**
   * The module whose provides method does the actual construction; it is fixed at creation and
   * reused for every get call.
   */
  private final VerificationCompleteFragmentProviderModule module;

  public VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory(
      VerificationCompleteFragmentProviderModule module) {
    this.module = module;
  }

  @Override
  public VerificationCompleteVM get() {
    return provideInstance(module);
  }

  public static VerificationCompleteVM provideInstance(
      VerificationCompleteFragmentProviderModule module) {
    return proxyProvidesVerificationCompleteVM(module);
  }

  public static VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory create(
      VerificationCompleteFragmentProviderModule module) {
    return new VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory(module);
  }

  public static VerificationCompleteVM proxyProvidesVerificationCompleteVM(
      VerificationCompleteFragmentProviderModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so no caller of get ever receives null.
    return Preconditions.checkNotNull(instance.providesVerificationCompleteVM(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
