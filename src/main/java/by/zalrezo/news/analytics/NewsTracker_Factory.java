/*
 * Hands out NewsTracker objects through one shared factory instance; get, provideInstance and
 * newNewsTracker each build a fresh tracker on every call, with nothing cached.
 */
package by.zalrezo.news.analytics;

import dagger.internal.Factory;

public final class NewsTracker_Factory implements Factory<NewsTracker> {
  private static final NewsTracker_Factory INSTANCE = new NewsTracker_Factory();

  @Override
  public NewsTracker get() {
    return provideInstance();
  }

  public static NewsTracker provideInstance() {
    return new NewsTracker();
  }

  public static NewsTracker_Factory create() {
    return INSTANCE;
  }

  public static NewsTracker newNewsTracker() {
    return new NewsTracker();
  }
}
