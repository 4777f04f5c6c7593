package app.di.repository;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feedback3.FeedbackSegmentProvider;

/**
 * Supplies the FeedbackSegmentProvider built from string resources; only the static provide method
 * is shown.
 */
public final class RepositoryProvider implements Factory<FeedbackSegmentProvider> {

    public static FeedbackSegmentProvider provide(StringProvider stringProvider) {
        FeedbackSegmentProvider feedbackSegmentProvider =
                Preconditions.f(ResourceRepositoryFactory.INSTANCE.create(stringProvider));
        return feedbackSegmentProvider;
    }
}
