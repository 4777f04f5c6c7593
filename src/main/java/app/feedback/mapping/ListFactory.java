/*
 * Supplies TextReviewMapper objects to Dagger: getInstance returns one shared factory, and each
 * get call builds a new mapper through createNew.
 */
package app.feedback.mapping;

import dagger.internal.Factory;

public final class ListFactory implements Factory<TextReviewMapper> {
	public static ListFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static TextReviewMapper createNew() {
		return new TextReviewMapper();
	}

	@Override
	public TextReviewMapper get() {
		return createNew();
	}

	public static final class InstanceHolder {
		public static final ListFactory INSTANCE = new ListFactory();
	}
}
