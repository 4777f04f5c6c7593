/*
 * Creates PaginationCommand objects from an inbox form and an InboxPaginationSyncer, the same pair
 * RefreshInboxCommandFactory uses. The two providers are stored untouched until get runs. get
 * resolves the form first, then the syncer, and passes both to newInstance for direct
 * construction.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaginationCommandFactory implements Factory<PaginationCommand> {
  public final Provider<InboxForm> formProvider;

  /**
   * InboxFormFactory hands this same syncer type to InboxForm.
   */
  public final Provider<InboxPaginationSyncer> paginationSyncerProvider;

  public PaginationCommandFactory(Provider<InboxForm> formProvider,
      Provider<InboxPaginationSyncer> paginationSyncerProvider) {
    this.formProvider = formProvider;
    this.paginationSyncerProvider = paginationSyncerProvider;
  }

  public static PaginationCommandFactory create(Provider<InboxForm> formProvider,
      Provider<InboxPaginationSyncer> paginationSyncerProvider) {
    return new PaginationCommandFactory(formProvider, paginationSyncerProvider);
  }

  public static PaginationCommand newInstance(InboxForm form,
      InboxPaginationSyncer paginationSyncer) {
    // The form reaches the PaginationCommand constructor first and the syncer second.
    return new PaginationCommand(form, paginationSyncer);
  }

  @Override
  public PaginationCommand get() {
    return newInstance(formProvider.get(), paginationSyncerProvider.get());
  }
}
