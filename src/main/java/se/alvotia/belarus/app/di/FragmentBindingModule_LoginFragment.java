/*
 * Dagger module that registers an AndroidInjector factory for MLoginFragment, so dagger.android
 * can inject that fragment through its own subcomponent.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.fragments.MLoginFragment;

@Module(subcomponents = FragmentBindingModule_LoginFragment.MLoginFragmentSubcomponent.class)
public abstract class FragmentBindingModule_LoginFragment {

    /**
     * The module is abstract and only read by Dagger, so it is never instantiated.
     */
    private FragmentBindingModule_LoginFragment() {
    }

    /**
     * Puts the subcomponent builder into the injector-factory map under the MLoginFragment class
     * key, where the fragment's injector is looked up.
     */
    @Binds
    @IntoMap
    @ClassKey(MLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MLoginFragmentSubcomponent.Builder builder);

    /**
     * Carries ActivityScope, so bindings with that scope are kept as one instance per subcomponent
     * built for an MLoginFragment.
     */
    @Subcomponent
    @ActivityScope
    public interface MLoginFragmentSubcomponent extends AndroidInjector<MLoginFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MLoginFragment> {
        }
    }

}
