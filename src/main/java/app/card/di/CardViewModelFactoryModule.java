/*
 * Wraps the card module's view model factory: it turns a map from view model class to provider
 * into a ViewModelProvider.Factory, and throws NullPointerException if the module returns null.
 */
package app.card.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import java.util.Map;

public final class CardViewModelFactoryModule {
  public static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders) {
    return Preconditions.checkNotNullFromProvides(ZalrezoCardModule.INSTANCE.provideViewModelFactory(viewModelProviders));
  }

}
