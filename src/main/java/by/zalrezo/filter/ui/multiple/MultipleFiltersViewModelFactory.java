/*
 * Supplies MultipleFiltersViewModel objects built from a filters form, a filter repository and a
 * locale source. The factory keeps only providers. get resolves them and hands the values to
 * newInstance, which callers can also call directly when they already hold the dependencies.
 */
package by.zalrezo.filter.ui.multiple;

import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.ui.filters.FiltersForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

public final class MultipleFiltersViewModelFactory implements Factory<MultipleFiltersViewModel> {
    /**
     * Set once in the constructor; read again on every get call.
     */
    public final Provider<FiltersForm> formProvider;

    public final Provider<FilterRepository> repositoryProvider;

    public final Provider<LocaleSource> interactorProvider;

    public MultipleFiltersViewModelFactory(final Provider<FiltersForm> formProvider,
                                           final Provider<FilterRepository> repositoryProvider,
                                           final Provider<LocaleSource> interactorProvider) {
        this.formProvider = formProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MultipleFiltersViewModelFactory create(final Provider<FiltersForm> formProvider,
                                                         final Provider<FilterRepository> repositoryProvider,
                                                         final Provider<LocaleSource> interactorProvider) {
        return new MultipleFiltersViewModelFactory(formProvider, repositoryProvider, interactorProvider);
    }

    /**
     * Forwards the three values unchanged and in the same order to the view model constructor,
     * with no checks.
     */
    public static MultipleFiltersViewModel newInstance(final FiltersForm form, final FilterRepository repository,
                                                       final LocaleSource interactor) {
        return new MultipleFiltersViewModel(form, repository, interactor);
    }

    @Override
    public MultipleFiltersViewModel get() {
        // Providers are resolved left to right: form, repository, then locale source. If one
        // throws, the later ones are not asked, and no view model is kept between calls.
        return newInstance(formProvider.get(), repositoryProvider.get(), interactorProvider.get());
    }
}
