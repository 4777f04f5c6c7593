/*
 * Turns a map of view-model classes to providers into a ViewModelProvider.Factory by delegating to
 * MyCardsViewModelFactoryProvider.INSTANCE, and throws if that returns null.
 */
package mycards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsViewModelFactoryProvider2 {

  public static ViewModelProvider.Factory createFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions.checkNotNullFromProvides(MyCardsViewModelFactoryProvider.INSTANCE.createViewModelFactory(map));
  }
}
