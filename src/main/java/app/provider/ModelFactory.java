/*
 * Dagger factory for SessionItemMapper. get() calls createModel, which builds a new mapper on each
 * call. The single ModelFactory instance sits in a nested holder class, so it is created only on
 * first access.
 */
package app.provider;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<SessionItemMapper> {

    public static final class SingletonHolder {
        public static final ModelFactory INSTANCE = new ModelFactory();
    }

    public static ModelFactory getInstance() {
        return ModelFactory.SingletonHolder.INSTANCE;
    }

    public static SessionItemMapper createModel() {
        return new SessionItemMapper();
    }

    @Override
    public SessionItemMapper get() {
        return createModel();
    }
}
