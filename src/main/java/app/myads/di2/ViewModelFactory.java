package app.myads.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

// Only the static provision is used; no instance is ever created.
public abstract class ViewModelFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Only map entries are resolvable by the returned factory. A null factory from the module fails
   * in Preconditions.f.
   */
  public static ViewModelProvider.Factory create(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions.checkNotNullFromProvides(VasModule.providers.provideViewModelFactory(map));
  }
}
