/*
 * Builds InboxPaginationSyncAction objects for Dagger from an InboxPaginationSyncer and
 * AppPreferences. The component obtains this factory through create or the constructor and then
 * calls get(), which resolves both providers and passes the values to newInstance. Callers that
 * already hold ready values can call newInstance directly.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxPaginationStateFactory implements Factory<InboxPaginationSyncAction> {
  public final Provider<InboxPaginationSyncer> syncer;

  public final Provider<AppPreferences> preferences;

  public InboxPaginationStateFactory(Provider<InboxPaginationSyncer> syncer,
      Provider<AppPreferences> preferences) {
    this.syncer = syncer; this.preferences = preferences;
  }

  @Override
  public InboxPaginationSyncAction get() {
    // The syncer is resolved before preferences, following Java's left-to-right argument
    // evaluation.
    return newInstance(syncer.get(), preferences.get());
  }

  public static InboxPaginationStateFactory create(Provider<InboxPaginationSyncer> syncer,
      Provider<AppPreferences> preferences) {
    return new InboxPaginationStateFactory(syncer, preferences);
  }

  public static InboxPaginationSyncAction newInstance(InboxPaginationSyncer syncer,
      AppPreferences preferences) {
    return new InboxPaginationSyncAction(syncer, preferences);
  }
}
