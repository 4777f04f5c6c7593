/*
 * Supplies ComplaintAnalytics for dependency injection without any dependencies: getInstance
 * returns the holder's single factory, and get goes through newInstance.
 */
package tracking;

import complaints.ComplaintAnalytics;
import dagger.internal.Factory;

/**
 * One shared factory instance, but each get returns a new ComplaintAnalytics.
 */
public final class AnalyticsFactory implements Factory<ComplaintAnalytics> {
	public static AnalyticsFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static ComplaintAnalytics newInstance() {
		return new ComplaintAnalytics();
	}

	@Override
	public ComplaintAnalytics get() {
		return newInstance();
	}

	/**
	 * The JVM creates INSTANCE when this holder class is first used.
	 */
	public static final class InstanceHolder {
		public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
	}
}
