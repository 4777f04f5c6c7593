/*
 * Builds RequisitesVM objects from three Provider fields fixed at construction. get() resolves the
 * repository, form and analytics providers and hands the results to newInstance, which calls the
 * constructor. Each get() therefore yields a separate view model. The static create and
 * newInstance let callers build the factory, or a view model from already resolved objects,
 * without the constructor.
 */
package by.zalrezo.settings.ui.requisites;

import by.zalrezo.settings.data.RequisitesRepository;

import app.settings.analytics.SettingsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import requisites.RequisitesForm;

public final class RequisitesVM_Factory implements Factory<RequisitesVM> {
    public final Provider<RequisitesRepository> repositoryProvider;

    public final Provider<RequisitesForm> dependencyProvider;

    /**
     * Supplies the SettingsAnalytics that newInstance receives as its navigator parameter.
     */
    public final Provider<SettingsAnalytics> navigatorProvider;

    public RequisitesVM_Factory(Provider<RequisitesRepository> repositoryProvider,
                                Provider<RequisitesForm> dependencyProvider,
                                Provider<SettingsAnalytics> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public RequisitesVM get() {
        // Java evaluates arguments left to right. If an earlier provider throws, the later ones
        // are never asked and no RequisitesVM is built.
        return newInstance(repositoryProvider.get(), dependencyProvider.get(), navigatorProvider.get());
    }

    public static RequisitesVM_Factory create(Provider<RequisitesRepository> repositoryProvider,
                                              Provider<RequisitesForm> dependencyProvider,
                                              Provider<SettingsAnalytics> navigatorProvider) {
        return new RequisitesVM_Factory(repositoryProvider, dependencyProvider, navigatorProvider);
    }

    public static RequisitesVM newInstance(RequisitesRepository repository, RequisitesForm form,
                                           SettingsAnalytics navigator) {
        return new RequisitesVM(repository, form, navigator);
    }
}
