/*
 * Wraps a LastMessageMapper, fetched from the stored provider on each get, in a new
 * ConversationMapper. The inner mapper is shared between results only if that provider returns the
 * same instance.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleDepFactory implements Factory<ConversationMapper> {
    public final Provider<LastMessageMapper> provider;

    public SingleDepFactory(Provider<LastMessageMapper> provider) {
        this.provider = provider;
    }

    public static SingleDepFactory create(Provider<LastMessageMapper> provider) {
        return new SingleDepFactory(provider);
    }

    public static ConversationMapper newInstance(LastMessageMapper lastMessageMapper) {
        return new ConversationMapper(lastMessageMapper);
    }

    @Override
    public ConversationMapper get() {
        return newInstance(provider.get());
    }
}
