/*
 * Registers a dependency injector for SMSCodeVerificationFragment. The subcomponent Builder is
 * contributed to the class-keyed map of injector factories. Injecting the fragment builds a
 * subcomponent from its own provider and binder modules together with SharedFragmentBinderModule,
 * the same module used by the phone validation subcomponent, so both screens get its bindings.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.signup.SharedFragmentBinderModule;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragment;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentBinderModule;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentProviderModule;

@Module(
    subcomponents = {
        FragmentBindingModule_SmsCodeVerificationFragment.SMSCodeVerificationFragmentSubcomponent.class
    }
)
public abstract class FragmentBindingModule_SmsCodeVerificationFragment {
  // The private constructor prevents instantiation, and none is needed for these abstract
  // bindings.
  private FragmentBindingModule_SmsCodeVerificationFragment() {}

  // Lookup is by the exact runtime class, so only SMSCodeVerificationFragment instances resolve to
  // this Builder.
  @Binds
  @IntoMap
  @ClassKey(SMSCodeVerificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SMSCodeVerificationFragmentSubcomponent.Builder builder);

  // Each injected fragment gets its own subcomponent, so scoped objects from these modules are not
  // shared between two fragment instances.
  @ActivityScope
  @Subcomponent(modules = {
      SMSCodeVerificationFragmentProviderModule.class,
      SMSCodeVerificationFragmentBinderModule.class,
      SharedFragmentBinderModule.class
  })
  public interface SMSCodeVerificationFragmentSubcomponent extends AndroidInjector<SMSCodeVerificationFragment> {
    // The fragment passed to the Builder is bound inside the subcomponent for the listed modules
    // to use.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SMSCodeVerificationFragment> {}
  }
}
