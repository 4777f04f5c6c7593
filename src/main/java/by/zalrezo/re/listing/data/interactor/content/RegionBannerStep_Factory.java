/*
 * Provides RegionBannerStep objects; nothing needs resolving, so create() returns one shared
 * factory and every get() constructs a new step.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class RegionBannerStep_Factory implements Factory<RegionBannerStep> {
    @Override
    public RegionBannerStep get() {
        return newInstance();
    }

    public static RegionBannerStep_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegionBannerStep newInstance() {
        return new RegionBannerStep();
    }

    /**
     * Nested holder: the instance exists only once create() first touches it.
     */
    public static final class InstanceHolder {
        public static final RegionBannerStep_Factory INSTANCE = new RegionBannerStep_Factory();
    }
}
