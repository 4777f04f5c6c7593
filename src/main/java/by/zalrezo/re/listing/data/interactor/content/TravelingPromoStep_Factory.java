/*
 * Provides TravelingPromoStep objects; as the step takes no arguments, create() returns a single
 * shared factory and each get() constructs a new step.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class TravelingPromoStep_Factory implements Factory<TravelingPromoStep> {
    @Override
    public TravelingPromoStep get() {
        return newInstance();
    }

    public static TravelingPromoStep_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TravelingPromoStep newInstance() {
        return new TravelingPromoStep();
    }

    /**
     * Nested holder creating the shared factory on first create() call only.
     */
    public static final class InstanceHolder {
        public static final TravelingPromoStep_Factory INSTANCE = new TravelingPromoStep_Factory();
    }
}
