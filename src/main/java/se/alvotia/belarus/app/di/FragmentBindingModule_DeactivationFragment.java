/*
 * Registers a dependency injector for MDeactivateAdFragment. The bind method places the
 * subcomponent's Builder in a map keyed by the fragment class. Injection by fragment class uses
 * that Builder to create a subcomponent that draws on MyAdsProviderModule.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.app.di.myads.MyAdsProviderModule;
import se.alvotia.belarus.fragments.MDeactivateAdFragment;

@Module(
    subcomponents = {
        FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent.class
    }
)
public abstract class FragmentBindingModule_DeactivationFragment {
  // The private constructor blocks instantiation. The module has only abstract bindings, so no
  // instance is needed.
  private FragmentBindingModule_DeactivationFragment() {}

  // The ClassKey must be the fragment's exact class, because map lookup uses the concrete class of
  // the instance being injected.
  @Binds
  @IntoMap
  @ClassKey(MDeactivateAdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MDeactivateAdFragmentSubcomponent.Builder builder);

  // ActivityScope bindings are shared only within one subcomponent instance, and one is built for
  // each injected fragment.
  @ActivityScope
  @Subcomponent(modules = {
      MyAdsProviderModule.class
  })
  public interface MDeactivateAdFragmentSubcomponent extends AndroidInjector<MDeactivateAdFragment> {
    // AndroidInjector.Builder seeds the fragment instance, so modules in this subcomponent can
    // depend on the fragment itself.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MDeactivateAdFragment> {}
  }
}
