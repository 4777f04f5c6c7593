/*
 * Produces MarkInboxAsReadEventConsumer objects, each holding an InboxMarkAsReadApplier. get()
 * resolves the single stored provider, and newInstance passes the applier to the consumer's
 * constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.data.dataapplier.InboxMarkAsReadApplier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxMarkAsReadConsumerFactory implements Factory<MarkInboxAsReadEventConsumer> {
  public final Provider<InboxMarkAsReadApplier> applierProvider;

  public InboxMarkAsReadConsumerFactory(
      Provider<InboxMarkAsReadApplier> applierProvider) {
    this.applierProvider = applierProvider;
  }

  public static InboxMarkAsReadConsumerFactory create(
      Provider<InboxMarkAsReadApplier> applierProvider) {
    return new InboxMarkAsReadConsumerFactory(applierProvider);
  }

  public static MarkInboxAsReadEventConsumer newInstance(InboxMarkAsReadApplier applier) {
    return new MarkInboxAsReadEventConsumer(applier);
  }

  @Override
  public MarkInboxAsReadEventConsumer get() {
    // Every call yields a new consumer, because newInstance always invokes the constructor.
    return newInstance(applierProvider.get());
  }
}
