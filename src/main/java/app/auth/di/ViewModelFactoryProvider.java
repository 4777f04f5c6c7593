package app.auth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.e_2;
import dagger.internal.i_2;

import inject.InstanceProvider;

import java.util.Map;

public final class ViewModelFactoryProvider implements e_2<ViewModelProvider.Factory> {

    /**
     * Builds the ViewModel factory from the class-to-provider map and passes the module result
     * through i_2.f.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(AuthModule module,
            Map<Class<? extends ViewModel>, InstanceProvider<ViewModel>> viewModelProviders) {
        return i_2.f(module.provideViewModelFactory(viewModelProviders));
    }
}
