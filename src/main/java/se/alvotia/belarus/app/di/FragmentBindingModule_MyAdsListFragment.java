/*
 * Registers a dependency injector for MMyAdsListFragment. The subcomponent's Builder is bound into
 * a class-keyed map of injector factories. Injecting that fragment builds a subcomponent from
 * MyAdsProviderModule, which is the same module used for the deactivation fragment.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.app.di.myads.MyAdsProviderModule;
import se.alvotia.belarus.fragments.MMyAdsListFragment;

@Module(
    subcomponents = {
        FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent.class
    }
)
public abstract class FragmentBindingModule_MyAdsListFragment {
  // The private constructor means the module is never instantiated, since all of its bindings are
  // abstract.
  private FragmentBindingModule_MyAdsListFragment() {}

  // Keyed by the fragment's concrete class, because lookup uses the runtime class of the instance
  // being injected.
  @Binds
  @IntoMap
  @ClassKey(MMyAdsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MMyAdsListFragmentSubcomponent.Builder builder);

  // Scoped bindings here last for one subcomponent, which means one per injected fragment.
  @ActivityScope
  @Subcomponent(modules = {
      MyAdsProviderModule.class
  })
  public interface MMyAdsListFragmentSubcomponent extends AndroidInjector<MMyAdsListFragment> {
    // The fragment instance given to the Builder becomes available as a binding inside the
    // subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MMyAdsListFragment> {}
  }
}
