/*
 * Factory that builds a new LastMessageMapper on every get call. Only the factory itself is a
 * singleton, created lazily the first time instance() touches the holder class.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<LastMessageMapper> {
    public static NoArgFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static LastMessageMapper newInstance() {
        return new LastMessageMapper();
    }

    @Override
    public LastMessageMapper get() {
        return newInstance();
    }

    public static final class SingletonHolder {

        public static final NoArgFactory INSTANCE = new NoArgFactory();
    }
}
