/*
 * Fills the mediator field of the marketing, reply reminder and messaging notification parsers
 * from one NotificationsFeatureDependencies object. The builder must be given that object before
 * build(). After that, one component can inject any number of parsers. Because mediator() is asked
 * at each inject, every parser gets whatever the dependencies return at that moment.
 */
package by.zalrezo.notifications.di;

import by.zalrezo.notifications.ui.MarketingNotificationParser;
import by.zalrezo.notifications.ui.MarketingNotificationParser_MembersInjector;
import by.zalrezo.notifications.ui.MessagingNotificationParser;
import by.zalrezo.notifications.ui.MessagingNotificationParser_MembersInjector;
import by.zalrezo.notifications.ui.ReplyReminderNotificationParser;
import by.zalrezo.notifications.ui.ReplyReminderNotificationParser_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no bindings of its own: each injection reads the mediator straight from the dependencies.
 */
public final class DaggerNotificationsFeatureComponent extends NotificationsFeatureComponent {
  /**
   * Written once from the builder and never changed; build() has already checked that it is not
   * null.
   */
  private NotificationsFeatureDependencies notificationsFeatureDependencies;

  private DaggerNotificationsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.notificationsFeatureDependencies = builder.notificationsFeatureDependencies;
  }

  @Override
  public void inject(MarketingNotificationParser marketingNotificationParser) {
    injectMarketingNotificationParser(marketingNotificationParser);
  }

  @Override
  public void inject(ReplyReminderNotificationParser replyReminderNotificationParser) {
    injectReplyReminderNotificationParser(replyReminderNotificationParser);
  }

  @Override
  public void inject(MessagingNotificationParser messagingNotificationParser) {
    injectMessagingNotificationParser(messagingNotificationParser);
  }

  /**
   * Returns the instance it filled, though the public inject methods ignore the result.
   */
  private MarketingNotificationParser injectMarketingNotificationParser(
      MarketingNotificationParser instance) {
    // checkNotNull runs before injectMediator, so a null mediator throws a NullPointerException
    // and the parser's field is left unset.
    MarketingNotificationParser_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(notificationsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReplyReminderNotificationParser injectReplyReminderNotificationParser(
      ReplyReminderNotificationParser instance) {
    ReplyReminderNotificationParser_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(notificationsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessagingNotificationParser injectMessagingNotificationParser(
      MessagingNotificationParser instance) {
    MessagingNotificationParser_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(notificationsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NotificationsFeatureDependencies notificationsFeatureDependencies;

    private Builder() {
    }

    /**
     * Checking here makes a missing dependencies object fail at build time rather than at the
     * first inject.
     */
    public NotificationsFeatureComponent build() {
      if (notificationsFeatureDependencies == null) {
        throw new IllegalStateException(NotificationsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsFeatureComponent(this);
    }

    public Builder notificationsFeatureDependencies(
        NotificationsFeatureDependencies notificationsFeatureDependencies) {
      // Null throws at once, so build()'s own check only catches a builder on which this setter
      // was never called.
      this.notificationsFeatureDependencies = Preconditions.checkNotNull(notificationsFeatureDependencies);
      return this;
    }
  }
}
