/*
 * Supplies ConversationItemsCommand, which needs no dependencies, through a factory shared as a
 * single instance.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import dagger.internal.Factory;

public final class SimpleConversationCommandFactory implements Factory<ConversationItemsCommand> {
  @Override
  public ConversationItemsCommand get() {
    return newInstance();
  }

  public static SimpleConversationCommandFactory create() {
    // Returns the shared holder instance instead of allocating a factory. The JVM initializes the
    // holder class only once, and class initialization is thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ConversationItemsCommand newInstance() {
    return new ConversationItemsCommand();
  }

  // Holds the single shared factory, created on first use.
  public static final class InstanceHolder {
    public static final SimpleConversationCommandFactory INSTANCE = new SimpleConversationCommandFactory();
  }
}
