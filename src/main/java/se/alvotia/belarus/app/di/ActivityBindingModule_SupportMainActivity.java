/*
 * Registers how SupportMainActivity gets injected. The binding puts the subcomponent's builder
 * into Dagger's multibound map under the SupportMainActivity class key. A
 * DispatchingAndroidInjector can then find that builder and create a subcomponent for each
 * activity it injects.
 */
package se.alvotia.belarus.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import se.alvotia.belarus.activities.SupportMainActivity;

@dagger.Module(subcomponents = ActivityBindingModule_SupportMainActivity
              .SupportMainActivitySubcomponent.class)
public abstract class ActivityBindingModule_SupportMainActivity {
  /**
   * Holds only Dagger declarations and is never instantiated.
   */
  private ActivityBindingModule_SupportMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SupportMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SupportMainActivitySubcomponent.Builder builder);

  /**
   * Declares no extra modules and no scope, so it resolves its dependencies only from the parent
   * graph.
   */
  @Subcomponent
  public interface SupportMainActivitySubcomponent extends AndroidInjector<SupportMainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportMainActivity> {}
  }
}
