/*
 * Dagger module that registers an AndroidInjector factory for DeepLinkActivity, so dagger.android
 * can inject that activity through its own subcomponent.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.activities.DeepLinkActivity;

@Module(subcomponents = ActivityBindingModule_DeepLingActivity.DeepLinkActivitySubcomponent.class)
public abstract class ActivityBindingModule_DeepLingActivity {

    /**
     * The module is abstract and only read by Dagger, so it is never instantiated.
     */
    private ActivityBindingModule_DeepLingActivity() {
    }

    /**
     * Puts the subcomponent builder into the injector-factory map under the DeepLinkActivity class
     * key, where the activity's injector is looked up.
     */
    @Binds
    @IntoMap
    @ClassKey(DeepLinkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeepLinkActivitySubcomponent.Builder builder);

    /**
     * Declares no modules of its own; it only injects DeepLinkActivity's members from bindings
     * visible to it.
     */
    @Subcomponent
    public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeepLinkActivity> {
        }
    }

}
