/*
 * Dagger module that registers an AndroidInjector factory for MAdViewFragment, so dagger.android
 * can inject that fragment through its own subcomponent.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.fragments.MAdViewFragment;

@Module(subcomponents = FragmentBindingModule_AvFragment.MAdViewFragmentSubcomponent.class)
public abstract class FragmentBindingModule_AvFragment {

    /**
     * The module is abstract and only read by Dagger, so it is never instantiated.
     */
    private FragmentBindingModule_AvFragment() {
    }

    /**
     * Puts the subcomponent builder into the injector-factory map under the MAdViewFragment class
     * key, where the fragment's injector is looked up.
     */
    @Binds
    @IntoMap
    @ClassKey(MAdViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MAdViewFragmentSubcomponent.Builder builder);

    /**
     * Declares no modules of its own; it only injects MAdViewFragment's members.
     */
    @Subcomponent
    public interface MAdViewFragmentSubcomponent extends AndroidInjector<MAdViewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MAdViewFragment> {
        }
    }

}
