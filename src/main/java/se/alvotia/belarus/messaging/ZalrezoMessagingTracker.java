/*
 * Tracker bound to SendMessageEvent: the event class passed to the superclass constructor ties
 * this tracker to that one event type.
 */
package se.alvotia.belarus.messaging;

import com.oblera.domain.messaging.tracking.MessagingTracker;
import com.oblera.domain.messaging.tracking.events.SendMessageEvent;

public class ZalrezoMessagingTracker extends MessagingTracker<SendMessageEvent> {
  private static final String TAG = ZalrezoMessagingTracker.class.getSimpleName();

  public ZalrezoMessagingTracker() {
    super(SendMessageEvent.class);
  }

  @Override
  public void trackEvent(SendMessageEvent trackingEvent) {
  }
}
