/*
 * Builds the dependency graph for the NPS dialog. builder returns a factory whose create checks
 * the dependencies for null, then builds the component with a new ViewModelFactoryProvider module.
 * Injecting an NpsDialogFragment sets its ViewModel factory. That factory comes from
 * NpsViewModelFactory, which is given the module and a one-entry map from NpsPresenter to its
 * generated provider.
 */
package app.newsfeed.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.nps.ui.NpsDialogFragment;
import by.zalrezo.nps.ui.NpsDialogFragmentMembersInjector;
import by.zalrezo.nps.ui.NpsPresenter;
import by.zalrezo.nps.ui.NpsPresenterFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

public final class NpsDialogComponent {

    public static NewsFeedComponent.Factory builder() {
        return new ComponentFactory();
    }

    public static final class ComponentFactory implements NewsFeedComponent.Factory {
        @Override
        public NewsFeedComponent create(NewsFeedDependencies newsFeedDependencies) {
            // A null dependencies argument throws here, so no component is ever built without one.
            Preconditions.checkNotNull(newsFeedDependencies);
            return new NpsDialogComponentImpl(
                    new ViewModelFactoryProvider(),
                    newsFeedDependencies
            );
        }
    }

    public static final class NpsDialogComponentImpl extends NewsFeedComponent {
        public final NpsDialogComponentImpl self = this;

        public final ViewModelFactoryProvider module;

        public NpsDialogComponentImpl(ViewModelFactoryProvider module,
                                      NewsFeedDependencies newsFeedDependencies) {
            this.module = module;
        }

        @Override
        public void inject(NpsDialogFragment npsDialogFragment) {
            injectFragment(npsDialogFragment);
        }

        /**
         * Returns the same fragment it was given, after setting its ViewModel factory.
         */
        public final NpsDialogFragment injectFragment(NpsDialogFragment instance) {
            NpsDialogFragmentMembersInjector.injectViewModelFactory(
                    instance,
                    getViewModelFactory()
            );

            return instance;
        }

        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getProviderMap() {
            // The map has exactly one key, so NpsPresenter is the only ViewModel class that can be
            // looked up. The raw cast fits the generated factory to the map's provider type.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
                    NpsPresenter.class,
                    (javax.inject.Provider) NpsPresenterFactory.create()
            );
        }

        public final ViewModelProvider.Factory getViewModelFactory() {
            // A new provider map is built on every call, and is passed to the module together with
            // that map.
            return NpsViewModelFactory.provideViewModelFactory(
                    this.module,
                    getProviderMap()
            );
        }
    }
}
