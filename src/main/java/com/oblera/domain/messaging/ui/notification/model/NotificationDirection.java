package com.oblera.domain.messaging.ui.notification.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents whether or not the message notification if inbound or outbound
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationDirection {
    /**
     * For inbound notifications (message being received)
     */
    int IN = 0;
    /**
     * For outbound notifications (message being sent)
     */
    int OUT = 1;
}
