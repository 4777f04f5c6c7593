package viewmodel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Holds a feature component's ViewModelProvider.Factory so composables can take it as one stable
 * argument and build their view models with it (callers read it as factory / viewModelFactory).
 */
public final class HistoryViewModelFactoryState {
    private final ViewModelProvider.Factory factory;

    public HistoryViewModelFactoryState(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    public ViewModelProvider.Factory getFactory() {
        return factory;
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return factory;
    }
}
