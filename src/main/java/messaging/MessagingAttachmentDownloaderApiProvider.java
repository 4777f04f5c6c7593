/*
 * Supplies MessagingAttachmentDownloaderApi: get() fetches a CallFactoryProvider, and the static
 * method hands it to the module's provideAttachmentDownloaderApi, failing with a
 * NullPointerException on a null result.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentDownloaderApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagingAttachmentDownloaderApiProvider implements Factory<MessagingAttachmentDownloaderApi> {
    public final Provider<CallFactoryProvider> provider;

    public MessagingAttachmentDownloaderApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static MessagingAttachmentDownloaderApiProvider create(Provider<CallFactoryProvider> provider) {
        return new MessagingAttachmentDownloaderApiProvider(provider);
    }

    /**
     * Calls the module method provideAttachmentDownloaderApi, so the module side is found under
     * that name rather than under this method's name.
     */
    public static MessagingAttachmentDownloaderApi provideMessagingAttachmentDownloaderApi(CallFactoryProvider callFactory) {
        return checkNotNullFromProvides(MessagingModule.providers.provideAttachmentDownloaderApi(callFactory));
    }

    @Override
    public MessagingAttachmentDownloaderApi get() {
        return provideMessagingAttachmentDownloaderApi(provider.get());
    }
}
