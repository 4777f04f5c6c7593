/*
 * Handles a tap on a message by toggling its date and status display through the presenter's UI.
 */
package com.oblera.domain.messaging.ui.actions;

import com.oblera.domain.messaging.model.message.Message;
import com.oblera.domain.messaging.ui.presenters.MessagePresenter;

public class MessageClickHandler {

  public static MessageClickHandler create() {
    return new MessageClickHandler();
  }

  public void execute(final MessagePresenter.Ui messagePresenterUi, final Message message) {
    boolean showStatus;
    // Same-timeline messages let the UI decide: toggleMessageDate() returns the status visibility.
    // Otherwise status is forced visible. Incoming messages never touch status; an outgoing
    // message on another timeline calls toggleMessageStatus(true).
    if (message.isSameTimeline()) {
      showStatus = messagePresenterUi.toggleMessageDate();
    } else {
      showStatus = true;
    }
    if (message.isDirectionOut()) {
      messagePresenterUi.toggleMessageStatus(showStatus);
    }
  }
}
