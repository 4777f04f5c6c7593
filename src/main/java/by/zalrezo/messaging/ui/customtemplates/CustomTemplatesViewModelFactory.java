/*
 * Builds CustomTemplatesViewModel objects from a custom-templates repository and a
 * ConversationAnalytics instance, both obtained from Dagger providers. The constructor and create
 * only store the two providers. get asks each provider for a value and passes both to newInstance,
 * which calls the view model constructor directly. Callers that already hold both objects can use
 * newInstance without going through the providers.
 */
package by.zalrezo.messaging.ui.customtemplates;

import by.zalrezo.data.CustomTemplatesRepository;
import app.analytics13.ConversationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomTemplatesViewModelFactory implements Factory<CustomTemplatesViewModel> {
    public final Provider<CustomTemplatesRepository> repositoryProvider;

    public final Provider<ConversationAnalytics> dependencyProvider;

    public CustomTemplatesViewModelFactory(Provider<CustomTemplatesRepository> repositoryProvider,
                                           Provider<ConversationAnalytics> dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CustomTemplatesViewModelFactory create(
            Provider<CustomTemplatesRepository> repositoryProvider,
            Provider<ConversationAnalytics> dependencyProvider) {
        return new CustomTemplatesViewModelFactory(repositoryProvider, dependencyProvider);
    }

    public static CustomTemplatesViewModel newInstance(CustomTemplatesRepository repository,
                                                       ConversationAnalytics dependency) {
        return new CustomTemplatesViewModel(repository, dependency);
    }

    @Override
    public CustomTemplatesViewModel get() {
        // The repository provider is queried before the analytics provider, and both are read
        // again on every call.
        return newInstance(repositoryProvider.get(), dependencyProvider.get());
    }
}
