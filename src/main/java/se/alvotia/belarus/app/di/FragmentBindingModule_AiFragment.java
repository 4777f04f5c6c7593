/*
 * Dagger module that registers an AndroidInjector factory for MInsertOrEditAdFragment, so
 * dagger.android can inject that fragment through its own subcomponent.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.fragments.MInsertOrEditAdFragment;

@Module(subcomponents = FragmentBindingModule_AiFragment.MInsertOrEditAdFragmentSubcomponent.class)
public abstract class FragmentBindingModule_AiFragment {

    /**
     * The module is abstract and only read by Dagger, so it is never instantiated.
     */
    private FragmentBindingModule_AiFragment() {
    }

    /**
     * Puts the subcomponent builder into the injector-factory map under the
     * MInsertOrEditAdFragment class key, where the fragment's injector is looked up.
     */
    @Binds
    @IntoMap
    @ClassKey(MInsertOrEditAdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MInsertOrEditAdFragmentSubcomponent.Builder builder);

    /**
     * Declares no modules of its own; it only injects MInsertOrEditAdFragment's members.
     */
    @Subcomponent
    public interface MInsertOrEditAdFragmentSubcomponent extends AndroidInjector<MInsertOrEditAdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MInsertOrEditAdFragment> {
        }
    }

}
