/*
 * Supplies NpsPresenter objects, which take no dependencies. create always returns one shared
 * factory, while get builds a new presenter on every call.
 */
package by.zalrezo.nps.ui;

import dagger.internal.Factory;

public final class NpsPresenterFactory implements Factory<NpsPresenter> {
    @Override
    public NpsPresenter get() {
        return newInstance();
    }

    public static NpsPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Proxies {@link NpsPresenter#NpsPresenter()}.
     */
    public static NpsPresenter newInstance() {
        return new NpsPresenter();
    }

    /**
     * The JVM initialises this holder on first access, so INSTANCE is created lazily and exactly
     * once.
     */
    public static final class InstanceHolder {
        public static final NpsPresenterFactory INSTANCE = new NpsPresenterFactory();
    }
}
