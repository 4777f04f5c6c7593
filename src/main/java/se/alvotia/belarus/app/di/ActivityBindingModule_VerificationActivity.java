/*
 * Registers how VerificationActivity gets injected. The subcomponent's builder is bound into the
 * multibound injector-factory map under the VerificationActivity class key, which lets a
 * DispatchingAndroidInjector build a subcomponent for each activity.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.signup.VerificationActivityBinderModule;
import se.alvotia.belarus.signup.VerificationActivityProviderModule;

@dagger.Module(subcomponents = ActivityBindingModule_VerificationActivity
              .VerificationActivitySubcomponent.class)
public abstract class ActivityBindingModule_VerificationActivity {
  /**
   * Holds only Dagger declarations and is never instantiated.
   */
  private ActivityBindingModule_VerificationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VerificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationActivitySubcomponent.Builder builder);

  /**
   * Adds the verification binder and provider modules and is ActivityScope-scoped. Scoped bindings
   * are therefore shared within one activity's subcomponent but not across activities.
   */
  @Subcomponent(modules = {
    VerificationActivityBinderModule.class,
    VerificationActivityProviderModule.class
  })
  @ActivityScope
  public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerificationActivity> {}
  }
}
