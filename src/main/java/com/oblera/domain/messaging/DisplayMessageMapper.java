/*
 * Turns a domain Message into the DisplayMessage the messaging screens draw. map copies the plain
 * fields across and derives three values: the direction type, each attachment's upload status and
 * the display status. getStatus is public, so the same status mapping is available on its own.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.model.Attachment;
import com.oblera.domain.messaging.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DisplayMessageMapper {

    /**
     * Only this exact, case-sensitive value makes a message IN; any other direction becomes OUT. A
     * null direction throws, because equals is called on it.
     */
    public static final String DIRECTION_IN = "in";

    public static DisplayMessage map(Message message) {
        DateTime createdAt = message.getDate();
        DisplayMessage.Type type;
        if (message.getDirection().equals(DIRECTION_IN)) {
            type = DisplayMessage.Type.IN;
        } else {
            type = DisplayMessage.Type.OUT;
        }
        String fromName = message.getFromName();
        boolean read = message.isRead();
        String subject = message.getSubject();
        String text = message.getText();
        String toName = message.getToName();
        String to = message.getId();
        String from = message.getConversationId();
        Message.Status messageStatus = message.getStatus();

        // The list is always non-null: a null or empty attachment list yields an empty list.
        List<DisplayAttachment> displayAttachments = new ArrayList<>();
        if (message.getAttachments() != null && !message.getAttachments().isEmpty()) {
            // The status is worked out once per message, so every attachment shares it. SENDING
            // gives UPLOADING and every other status gives IDLE. For example, a message in FAILED
            // with two attachments yields two IDLE entries.
            DisplayAttachment.Status status = message.getStatus().equals(Message.Status.SENDING) ? DisplayAttachment.Status.UPLOADING : DisplayAttachment.Status.IDLE;
            for (Attachment inputAttachment : message.getAttachments()) {
                DisplayAttachment attachment = new DisplayAttachment(inputAttachment.getPath(), inputAttachment.getContentType());
                attachment.setStatus(status);
                displayAttachments.add(attachment);
            }
        }

        String profilePictureUrl = message.getProfilePictureUrl();

        return new DisplayMessage(createdAt, type, fromName, read, subject, text, toName, to, from, displayAttachments, getStatus(messageStatus), profilePictureUrl);
    }

    /**
     * SENDING and FAILED map one to one, and every other Message.Status falls through to
     * COMPLETED. A null status makes the switch throw a NullPointerException.
     */
    public static DisplayMessage.Status getStatus(Message.Status status) {
        DisplayMessage.Status state;
        switch (status) {
            case SENDING:
                state = DisplayMessage.Status.SENDING;
                break;
            case FAILED:
                state = DisplayMessage.Status.FAILED;
                break;
            default:
                state = DisplayMessage.Status.COMPLETED;
        }
        return state;
    }
}
