/*
 * Supplies EditFeedbackMapper objects to Dagger from two injected providers, one for
 * TextReviewMapper and one for CheckboxChipsMapper. The static newInstance builds the mapper
 * directly from ready dependencies.
 */
package app.feedback.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EntryFactory implements Factory<EditFeedbackMapper> {
	public final Provider<TextReviewMapper> firstProvider;
	public final Provider<CheckboxChipsMapper> secondProvider;

	public EntryFactory(Provider<TextReviewMapper> first, Provider<CheckboxChipsMapper> second) {
		this.firstProvider = first;
		this.secondProvider = second;
	}

	public static EntryFactory create(Provider<TextReviewMapper> first, Provider<CheckboxChipsMapper> second) {
		return new EntryFactory(first, second);
	}

	public static EditFeedbackMapper newInstance(TextReviewMapper reviewMapper, CheckboxChipsMapper chipsMapper) {
		return new EditFeedbackMapper(reviewMapper, chipsMapper);
	}

	@Override
	public EditFeedbackMapper get() {
		// Each call asks both providers for their values and then builds a new mapper from them.
		return newInstance(this.firstProvider.get(), this.secondProvider.get());
	}
}
