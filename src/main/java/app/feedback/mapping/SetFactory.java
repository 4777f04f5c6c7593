/*
 * Supplies SubmitFeedbackMapper objects to Dagger: getInstance returns one shared factory, and
 * each get call builds a new mapper through createNew.
 */
package app.feedback.mapping;

import dagger.internal.Factory;

public final class SetFactory implements Factory<SubmitFeedbackMapper> {
	public static SetFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static SubmitFeedbackMapper createNew() {
		return new SubmitFeedbackMapper();
	}

	@Override
	public SubmitFeedbackMapper get() {
		return createNew();
	}

	public static final class InstanceHolder {
		public static final SetFactory INSTANCE = new SetFactory();
	}
}
