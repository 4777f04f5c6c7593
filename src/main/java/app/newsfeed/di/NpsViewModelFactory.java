/*
 * Supplies the NPS dialog's ViewModelProvider.Factory through a static method. The method asks the
 * module for a factory built from the provider map and throws if the module returns null.
 */
package app.newsfeed.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class NpsViewModelFactory implements Factory<ViewModelProvider.Factory> {

	public static ViewModelProvider.Factory provideViewModelFactory(
			ViewModelFactoryProvider module,
			Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> providerMap
	) {
		return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(providerMap));
	}

	// Instances hold no module; the component calls the static provider method directly.
	@Override
	public ViewModelProvider.Factory get() {
		throw new UnsupportedOperationException();
	}
}
