/*
 * Supplies CheckboxChipsMapper objects to Dagger: getInstance returns one shared factory, and each
 * get call builds a new mapper through createNew.
 */
package app.feedback.mapping;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<CheckboxChipsMapper> {
	public static DefaultFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static CheckboxChipsMapper createNew() {
		return new CheckboxChipsMapper();
	}

	@Override
	public CheckboxChipsMapper get() {
		return createNew();
	}

	public static final class InstanceHolder {
		/**
		 * The holder class is initialized on first access, which creates INSTANCE once.
		 */
		public static final DefaultFactory INSTANCE = new DefaultFactory();
	}
}
