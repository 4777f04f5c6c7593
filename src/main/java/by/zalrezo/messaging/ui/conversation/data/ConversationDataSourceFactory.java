/*
 * Dagger factory that builds a ConversationItemMapper from an AttachmentSizeFormatter. get pulls
 * the formatter from the stored provider on each call and passes it to newInstance, so every get
 * yields a new mapper; create only wraps the provider.
 */
package by.zalrezo.messaging.ui.conversation.data;

import by.zalrezo.messaging.ui.conversation.usecase.AttachmentSizeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDataSourceFactory implements Factory<ConversationItemMapper> {
    public final Provider<AttachmentSizeFormatter> useCase;

    public ConversationDataSourceFactory(Provider<AttachmentSizeFormatter> useCase) {
        this.useCase = useCase;
    }

    @Override
    public ConversationItemMapper get() {
        return newInstance(useCase.get());
    }

    public static ConversationDataSourceFactory create(
        Provider<AttachmentSizeFormatter> useCase) {
        return new ConversationDataSourceFactory(useCase);
    }

    public static ConversationItemMapper newInstance(AttachmentSizeFormatter useCase) {
        return new ConversationItemMapper(useCase);
    }
}
