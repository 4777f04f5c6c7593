/*
 * Builds RefreshInboxCommand objects around an inbox form and an InboxPaginationSyncer, with the
 * same dependencies and layout as PaginationCommandFactory. get resolves the form provider, then
 * the syncer provider, and passes both to newInstance, which calls the command constructor. create
 * only wraps the two providers in a new factory.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshInboxCommandFactory implements Factory<RefreshInboxCommand> {
  public final Provider<InboxForm> formProvider;

  public final Provider<InboxPaginationSyncer> paginationSyncerProvider;

  public RefreshInboxCommandFactory(Provider<InboxForm> formProvider,
      Provider<InboxPaginationSyncer> paginationSyncerProvider) {
    this.formProvider = formProvider;
    this.paginationSyncerProvider = paginationSyncerProvider;
  }

  public static RefreshInboxCommandFactory create(Provider<InboxForm> formProvider,
      Provider<InboxPaginationSyncer> paginationSyncerProvider) {
    return new RefreshInboxCommandFactory(formProvider, paginationSyncerProvider);
  }

  public static RefreshInboxCommand newInstance(InboxForm form,
      InboxPaginationSyncer paginationSyncer) {
    return new RefreshInboxCommand(form, paginationSyncer);
  }

  @Override
  public RefreshInboxCommand get() {
    // A fresh command is built on each call.
    return newInstance(formProvider.get(), paginationSyncerProvider.get());
  }
}
