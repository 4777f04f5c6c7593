package mycards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.i_2;

import inject.Provider2;

import java.util.Map;

/**
 * Turns the ViewModel provider map into a ViewModelProvider.Factory through
 * MyCardsViewModelFactoryProvider.INSTANCE.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsViewModelFactoryProvider2 implements dagger.internal.e_2<ViewModelProvider.Factory> {

  public static ViewModelProvider.Factory createFactory(Map<Class<? extends ViewModel>, Provider2<ViewModel>> map) {
    return i_2.f(MyCardsViewModelFactoryProvider.INSTANCE.createViewModelFactory(map));
  }
}
