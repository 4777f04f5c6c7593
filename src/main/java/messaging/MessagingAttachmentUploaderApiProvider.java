/*
 * Dagger factory for MessagingAttachmentUploaderApi built from a CallFactoryProvider. get()
 * resolves the provider, and the static method delegates to MessagingModule.providers and
 * null-checks the API.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentUploaderApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagingAttachmentUploaderApiProvider implements Factory<MessagingAttachmentUploaderApi> {
    public final Provider<CallFactoryProvider> provider;

    public MessagingAttachmentUploaderApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static MessagingAttachmentUploaderApiProvider create(Provider<CallFactoryProvider> provider) {
        return new MessagingAttachmentUploaderApiProvider(provider);
    }

    /**
     * Delegates to the module's provideAttachmentUploaderApi, whose name differs from this
     * method's, so look for it under that name when changing how the uploader is built.
     */
    public static MessagingAttachmentUploaderApi provideMessagingAttachmentUploaderApi(CallFactoryProvider callFactory) {
        return checkNotNullFromProvides(MessagingModule.providers.provideAttachmentUploaderApi(callFactory));
    }

    @Override
    public MessagingAttachmentUploaderApi get() {
        return provideMessagingAttachmentUploaderApi(provider.get());
    }
}
