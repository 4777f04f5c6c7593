/*
 * Supplies FeedbackFormMapper objects to Dagger from two injected providers, one for
 * TextReviewMapper and one for CheckboxChipsMapper. The static newInstance builds the mapper
 * directly from ready dependencies.
 */
package app.feedback.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TableParserFactory implements Factory<FeedbackFormMapper> {
	public final Provider<TextReviewMapper> firstProvider;
	public final Provider<CheckboxChipsMapper> secondProvider;

	public TableParserFactory(Provider<TextReviewMapper> first, Provider<CheckboxChipsMapper> second) {
		this.firstProvider = first;
		this.secondProvider = second;
	}

	public static TableParserFactory create(Provider<TextReviewMapper> first, Provider<CheckboxChipsMapper> second) {
		return new TableParserFactory(first, second);
	}

	public static FeedbackFormMapper newInstance(TextReviewMapper reviewMapper, CheckboxChipsMapper chipsMapper) {
		return new FeedbackFormMapper(reviewMapper, chipsMapper);
	}

	@Override
	public FeedbackFormMapper get() {
		// Each call asks both providers for their values and then builds a new mapper from them.
		return newInstance(this.firstProvider.get(), this.secondProvider.get());
	}
}
