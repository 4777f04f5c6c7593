/*
 * Registers a dependency injector for PhoneValidationFragment. Its subcomponent Builder is bound
 * into the class-keyed injector-factory map. Each injection creates a subcomponent from three
 * modules: a provider module and a binder module specific to this fragment, plus
 * SharedFragmentBinderModule, which the SMS code subcomponent also includes.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.signup.SharedFragmentBinderModule;
import se.alvotia.belarus.signup.validation.PhoneValidationFragment;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentBinderModule;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule;

@Module(
    subcomponents = {
        FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent.class
    }
)
public abstract class FragmentBindingModule_PhoneVerificationFragment {
  // Only abstract bindings are declared here, so the module is never instantiated.
  private FragmentBindingModule_PhoneVerificationFragment() {}

  // The class key must match the exact fragment class, because subclasses are not looked up under
  // it.
  @Binds
  @IntoMap
  @ClassKey(PhoneValidationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneValidationFragmentSubcomponent.Builder builder);

  // ActivityScope bindings from these three modules are shared only within one subcomponent, and
  // each injected fragment gets its own.
  @ActivityScope
  @Subcomponent(modules = {
      PhoneValidationFragmentProviderModule.class,
      PhoneValidationFragmentBinderModule.class,
      SharedFragmentBinderModule.class
  })
  public interface PhoneValidationFragmentSubcomponent extends AndroidInjector<PhoneValidationFragment> {
    // The Builder seeds the fragment instance, so the listed modules can take
    // PhoneValidationFragment as a dependency.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhoneValidationFragment> {}
  }
}
