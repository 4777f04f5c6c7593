/*
 * Builds MarkMessageRejectedEventConsumer instances around a
 * ConversationMarkMessageAsRejectedApplier. create() or the constructor records the applier
 * provider. get() fetches the applier and passes it through newInstance to the consumer's
 * constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsRejectedApplier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMarkMessageAsRejectedConsumerFactory implements Factory<MarkMessageRejectedEventConsumer> {
  public final Provider<ConversationMarkMessageAsRejectedApplier> applierProvider;

  public ConversationMarkMessageAsRejectedConsumerFactory(
      Provider<ConversationMarkMessageAsRejectedApplier> applierProvider) {
    this.applierProvider = applierProvider;
  }

  public static ConversationMarkMessageAsRejectedConsumerFactory create(
      Provider<ConversationMarkMessageAsRejectedApplier> applierProvider) {
    return new ConversationMarkMessageAsRejectedConsumerFactory(applierProvider);
  }

  /**
   * Static path for callers that already hold an applier; each call allocates a new consumer and
   * touches no provider.
   */
  public static MarkMessageRejectedEventConsumer newInstance(
      ConversationMarkMessageAsRejectedApplier applier) {
    return new MarkMessageRejectedEventConsumer(applier);
  }

  @Override
  public MarkMessageRejectedEventConsumer get() {
    return newInstance(applierProvider.get());
  }
}
