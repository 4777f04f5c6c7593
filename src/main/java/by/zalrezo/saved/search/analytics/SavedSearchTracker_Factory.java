/*
 * Supplies SavedSearchTracker objects through a Factory that needs no inputs. One shared factory
 * instance serves all callers, while each get builds a new tracker.
 */
package by.zalrezo.saved.search.analytics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchTracker_Factory implements Factory<SavedSearchTracker> {
  // The factory is stateless, so this one eager instance is what create always returns.
  private static final SavedSearchTracker_Factory INSTANCE = new SavedSearchTracker_Factory();

  @Override
  public SavedSearchTracker get() {
    return provideInstance();
  }

  public static SavedSearchTracker provideInstance() {
    return new SavedSearchTracker();
  }

  public static SavedSearchTracker_Factory create() {
    return INSTANCE;
  }

  public static SavedSearchTracker newSavedSearchTracker() {
    return new SavedSearchTracker();
  }
}
