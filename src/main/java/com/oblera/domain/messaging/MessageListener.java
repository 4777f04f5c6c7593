/*
 * Callbacks for actions on a single message: retrying it, removing a pending one, marking it read,
 * downloading one of its attachments with a cache flag, and long-pressing its content.
 */
package com.oblera.domain.messaging;

public interface MessageListener {

    void onRetry(DisplayMessage message);

    void removePendingMessage(DisplayMessage pendingMessage);

    void markMessageAsRead(DisplayMessage displayMessage);

    void downloadAttachment(DisplayMessage displayMessage, DisplayAttachment attachment, boolean ignoreCache);

    void onContentLongPressed(DisplayMessage displayMessage);
}
