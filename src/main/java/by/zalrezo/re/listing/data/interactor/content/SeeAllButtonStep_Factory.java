/*
 * Provides SeeAllButtonStep objects; with no dependencies, create() hands out one shared factory
 * and get() constructs a new step every time.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class SeeAllButtonStep_Factory implements Factory<SeeAllButtonStep> {
    @Override
    public SeeAllButtonStep get() {
        return newInstance();
    }

    public static SeeAllButtonStep_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SeeAllButtonStep newInstance() {
        return new SeeAllButtonStep();
    }

    /**
     * Nested holder: the instance exists only once create() first touches it.
     */
    public static final class InstanceHolder {
        public static final SeeAllButtonStep_Factory INSTANCE = new SeeAllButtonStep_Factory();
    }
}
