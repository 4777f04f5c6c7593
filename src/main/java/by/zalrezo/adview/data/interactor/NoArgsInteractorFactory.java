/*
 * Supplies new UserDeliveryMapper objects, which take no dependencies, so one shared factory
 * instance is enough.
 */
package by.zalrezo.adview.data.interactor;

import dagger.internal.Factory;

public final class NoArgsInteractorFactory implements Factory<UserDeliveryMapper> {
    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance()
     * call, and JVM class initialization runs that once.
     */
    public static final class InstanceHolder {
        public static final NoArgsInteractorFactory INSTANCE = new NoArgsInteractorFactory();
    }

    public static NoArgsInteractorFactory getInstance() {
        return NoArgsInteractorFactory.InstanceHolder.INSTANCE;
    }

    public static UserDeliveryMapper createInteractor() {
        return new UserDeliveryMapper();
    }

    @Override
    public UserDeliveryMapper get() {
        return createInteractor();
    }
}
