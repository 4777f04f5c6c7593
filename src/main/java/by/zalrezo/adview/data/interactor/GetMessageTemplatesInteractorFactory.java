/*
 * Supplies GetMessageTemplatesInteractor objects. On each get(), the single stored
 * MessageTemplatesRepository provider is resolved and the result is passed to the interactor
 * constructor through newInstance.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.data.MessageTemplatesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMessageTemplatesInteractorFactory implements Factory<GetMessageTemplatesInteractor> {
    public final Provider<MessageTemplatesRepository> messageTemplatesRepositoryProvider;

    public GetMessageTemplatesInteractorFactory(
        Provider<MessageTemplatesRepository> messageTemplatesRepositoryProvider) {
        this.messageTemplatesRepositoryProvider = messageTemplatesRepositoryProvider;
    }

    public static GetMessageTemplatesInteractorFactory create(
        Provider<MessageTemplatesRepository> messageTemplatesRepositoryProvider) {
        return new GetMessageTemplatesInteractorFactory(messageTemplatesRepositoryProvider);
    }

    public static GetMessageTemplatesInteractor newInstance(
        MessageTemplatesRepository messageTemplatesRepository) {
        return new GetMessageTemplatesInteractor(messageTemplatesRepository);
    }

    @Override
    public GetMessageTemplatesInteractor get() {
        // A new interactor is created per call, and only the repository it wraps may be shared,
        // depending on how that provider is bound.
        return newInstance(messageTemplatesRepositoryProvider.get());
    }
}
