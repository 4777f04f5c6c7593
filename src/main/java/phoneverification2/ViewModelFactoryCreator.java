/*
 * Turns a map from view model class to provider into a ViewModelProvider.Factory through the
 * module, throwing if the module returns null.
 */
package phoneverification2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryCreator {
  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions.checkNotNullFromProvides(PhoneVerificationModule.INSTANCE.provideViewModelFactory(viewModelMap));
  }
}
