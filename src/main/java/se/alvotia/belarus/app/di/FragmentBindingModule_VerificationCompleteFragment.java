/*
 * Registers a dependency injector for VerificationCompleteFragment by binding its subcomponent
 * Builder into the class-keyed injector-factory map. The subcomponent includes only this
 * fragment's provider and binder modules. Unlike the phone and SMS subcomponents, it does not list
 * SharedFragmentBinderModule.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.signup.success.VerificationCompleteFragment;
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentBinderModule;
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentProviderModule;

@Module(
    subcomponents = {
        FragmentBindingModule_VerificationCompleteFragment.VerificationCompleteFragmentSubcomponent.class
    }
)
public abstract class FragmentBindingModule_VerificationCompleteFragment {
  // The module has only abstract members, so the private constructor keeps it from ever being
  // instantiated.
  private FragmentBindingModule_VerificationCompleteFragment() {}

  // The key is the fragment's concrete class, because that is what injection looks up at runtime.
  @Binds
  @IntoMap
  @ClassKey(VerificationCompleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationCompleteFragmentSubcomponent.Builder builder);

  // Scoped bindings from the two modules live for one subcomponent, which is built for each
  // injected fragment.
  @ActivityScope
  @Subcomponent(modules = {
      VerificationCompleteFragmentProviderModule.class,
      VerificationCompleteFragmentBinderModule.class
  })
  public interface VerificationCompleteFragmentSubcomponent extends AndroidInjector<VerificationCompleteFragment> {
    // The Builder makes the fragment instance itself injectable within this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerificationCompleteFragment> {}
  }
}
