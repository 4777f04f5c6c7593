/*
 * Supplies RecommendationTabsInteractor objects to Dagger; the interactor has a no-argument
 * constructor, so a single shared factory is returned by create() and each get() makes a new
 * interactor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class RecommendationTabsInteractor_Factory implements Factory<RecommendationTabsInteractor> {
    @Override
    public RecommendationTabsInteractor get() {
        return newInstance();
    }

    public static RecommendationTabsInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RecommendationTabsInteractor newInstance() {
        return new RecommendationTabsInteractor();
    }

    /**
     * The shared factory is created lazily, on the first create() call, through class
     * initialisation.
     */
    public static final class InstanceHolder {
        public static final RecommendationTabsInteractor_Factory INSTANCE = new RecommendationTabsInteractor_Factory();
    }
}
