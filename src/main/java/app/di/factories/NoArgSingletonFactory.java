/*
 * Factory for SystemMessageParametersMapper. The holder makes the factory a lazily created
 * singleton, but get never caches: each call returns a freshly constructed mapper.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class NoArgSingletonFactory implements Factory<SystemMessageParametersMapper> {
    public static NoArgSingletonFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static SystemMessageParametersMapper newInstance() {
        return new SystemMessageParametersMapper();
    }

    @Override
    public SystemMessageParametersMapper get() {
        return newInstance();
    }

    public static final class SingletonHolder {

        public static final NoArgSingletonFactory INSTANCE = new NoArgSingletonFactory();
    }
}
