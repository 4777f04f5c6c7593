/*
 * Produces MarkMessageAsReadEventConsumer objects, each wrapping a
 * ConversationMarkMessageAsReadApplier. The factory keeps only the applier's provider. get()
 * resolves it and routes the applier through newInstance into the consumer's constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMarkMessageAsReadConsumerFactory implements Factory<MarkMessageAsReadEventConsumer> {
  public final Provider<ConversationMarkMessageAsReadApplier> applierProvider;

  public ConversationMarkMessageAsReadConsumerFactory(
      Provider<ConversationMarkMessageAsReadApplier> applierProvider) {
    this.applierProvider = applierProvider;
  }

  public static ConversationMarkMessageAsReadConsumerFactory create(
      Provider<ConversationMarkMessageAsReadApplier> applierProvider) {
    return new ConversationMarkMessageAsReadConsumerFactory(applierProvider);
  }

  public static MarkMessageAsReadEventConsumer newInstance(ConversationMarkMessageAsReadApplier applier) {
    return new MarkMessageAsReadEventConsumer(applier);
  }

  @Override
  public MarkMessageAsReadEventConsumer get() {
    // The applier provider is consulted once per get(), so two consumers share an applier only if
    // the provider hands back the same object both times.
    return newInstance(applierProvider.get());
  }
}
