package lanvomex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider2;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    /**
     * Static helper only. A null factory from the module throws NullPointerException instead of
     * reaching the fragment.
     */
    public static ViewModelProvider.Factory provide(LanvoMexModule module, Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
