/*
 * Turns a locally pending message into an outgoing, already-read Message for display. It stamps
 * the current time, uses the temporary id as the message id, leaves sender, recipient and subject
 * as empty strings, and converts the status with getStatus.
 */
package com.oblera.domain.messaging.repositories.source.pendingmessages;

import com.oblera.domain.messaging.model.Message;

import org.joda.time.DateTime;

import rx.functions.Func1;

public class PendingMessageMapper implements Func1<PendingMessage, Message> {

    private static final String OUT = "out";
    private static final boolean READ = true;

    @Override
    public Message call(PendingMessage pendingMessage) {
        // A null input fails fast with IllegalArgumentException instead of producing a blank
        // Message.
        if (pendingMessage == null) {
            throw new IllegalArgumentException("MessageMapper needs a valid MessageDTO to map");
        }
        // This is the time of mapping, so mapping the same pending message twice gives two
        // different dates.
        DateTime date = new DateTime();
        String direction = OUT;
        String fromName = "";
        String subject = "";
        String body = pendingMessage.getText();
        String toName = "";
        String idMessage = pendingMessage.getTemporaryId();
        String idConversation = pendingMessage.getConversationId();
        return new Message(date, direction, fromName, READ, subject, body, toName, idMessage, idConversation, pendingMessage.getAttachments(), getStatus(pendingMessage.getStatus()));
    }

    /**
     * SENDING and FAILED map one to one, and any other status becomes COMPLETED. A null status
     * throws NullPointerException from the switch.
     */
    public static Message.Status getStatus(PendingMessage.Status status) {
        Message.Status returnStatus;
        switch (status) {
            case SENDING:
                returnStatus = Message.Status.SENDING;
                break;
            case FAILED:
                returnStatus = Message.Status.FAILED;
                break;
            default:
                returnStatus = Message.Status.COMPLETED;
        }
        return returnStatus;
    }

}
