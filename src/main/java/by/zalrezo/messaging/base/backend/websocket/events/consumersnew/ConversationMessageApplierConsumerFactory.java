/*
 * Supplies CreateMessageEventConsumer objects, each given a ConversationMessageApplier. get()
 * pulls the applier from the stored provider, and newInstance forwards it to the consumer's
 * constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMessageApplierConsumerFactory implements Factory<CreateMessageEventConsumer> {
  public final Provider<ConversationMessageApplier> applierProvider;

  public ConversationMessageApplierConsumerFactory(
      Provider<ConversationMessageApplier> applierProvider) {
    this.applierProvider = applierProvider;
  }

  public static ConversationMessageApplierConsumerFactory create(
      Provider<ConversationMessageApplier> applierProvider) {
    return new ConversationMessageApplierConsumerFactory(applierProvider);
  }

  public static CreateMessageEventConsumer newInstance(ConversationMessageApplier applier) {
    return new CreateMessageEventConsumer(applier);
  }

  @Override
  public CreateMessageEventConsumer get() {
    // If the applier provider fails, its exception propagates out of get() and no consumer is
    // built.
    return newInstance(applierProvider.get());
  }
}
