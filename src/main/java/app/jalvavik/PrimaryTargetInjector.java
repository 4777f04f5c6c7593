/*
 * Assigns the given FeatureProvider to the fragment's mediator field, replacing any earlier value
 * on each call.
 */
package app.jalvavik;

import app.mediator.FeatureProvider;

/**
 * Fills the injected fields of AdvertInsertionJalvaVikFragment.
 */
public final class PrimaryTargetInjector {

    public static void injectDependencies(AdvertInsertionJalvaVikFragment instance, FeatureProvider mediator) {
        instance.mediator = mediator;
    }
}
