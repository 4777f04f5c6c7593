/*
 * Dagger factory for AndroidColorParser, which needs no dependencies. The factory itself is a
 * lazily created singleton, and get() delegates to newInstance.
 */
package by.zalrezo.ribbons.interactor;

import dagger.internal.Factory;

public final class RibbonsHelperFactory implements Factory<AndroidColorParser> {

    /**
     * Holder idiom: the JVM creates the instance only when getInstance first touches this class,
     * and class initialisation keeps that thread-safe.
     */
    public static final class InstanceHolder {
        public static final RibbonsHelperFactory instance = new RibbonsHelperFactory();
    }

    public static RibbonsHelperFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static AndroidColorParser newInstance() {
        return new AndroidColorParser();
    }

    @Override
    public AndroidColorParser get() {
        // Each call makes a new parser; only the factory is shared.
        return newInstance();
    }
}
