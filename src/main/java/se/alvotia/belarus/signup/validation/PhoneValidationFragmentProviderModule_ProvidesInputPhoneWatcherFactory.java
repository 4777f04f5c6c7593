/*
 * Supplies an InputPhoneWatcher on request by calling the module's providesInputPhoneWatcher
 * method and refusing a null result. get, provideInstance and proxyProvidesInputPhoneWatcher form
 * a straight chain with no other inputs, and this class stores no instance between calls.
 */
package se.alvotia.belarus.signup.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.alvotia.belarus.signup.util.InputPhoneWatcher;

public final class PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory implements Factory<InputPhoneWatcher> {
  /**
   * Module instance that builds the watcher; it is fixed at creation and used by every get call.
   */
  private final PhoneValidationFragmentProviderModule module;

  public PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory(
      PhoneValidationFragmentProviderModule module) {
    this.module = module;
  }

  @Override
  public InputPhoneWatcher get() {
    return provideInstance(module);
  }

  public static InputPhoneWatcher provideInstance(PhoneValidationFragmentProviderModule module) {
    return proxyProvidesInputPhoneWatcher(module);
  }

  public static PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory create(
      PhoneValidationFragmentProviderModule module) {
    return new PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory(module);
  }

  public static InputPhoneWatcher proxyProvidesInputPhoneWatcher(
      PhoneValidationFragmentProviderModule instance) {
    // Throws a NullPointerException with this message when the module returns null, rather than
    // passing null on to the fragment.
    return Preconditions.checkNotNull(instance.providesInputPhoneWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
