/*
 * Factory for AttachmentMapper. The factory is a lazily initialised singleton through its holder
 * class, but each get still constructs a new mapper.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class SingletonNoArgFactory implements Factory<AttachmentMapper> {
    public static SingletonNoArgFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static AttachmentMapper newInstance() {
        return new AttachmentMapper();
    }

    @Override
    public AttachmentMapper get() {
        return newInstance();
    }

    public static final class SingletonHolder {

        public static final SingletonNoArgFactory INSTANCE = new SingletonNoArgFactory();
    }
}
