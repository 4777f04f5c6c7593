/*
 * Holds a single message: its date, direction, sender and recipient names, subject, text and
 * attachments. Only the read flag can change after construction. isFresh returns true without
 * reading the fresh field. Equality and hashing use only the id.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import com.oblera.crossdomain.sources.DataSourceDTO;

import java.util.List;

import org.joda.time.DateTime;

public class MessageDTO implements DataSourceDTO {
    private final boolean fresh;
    private final DateTime date;
    private final String direction;
    private final String fromName;
    private boolean read;
    private final String subject;
    private final String text;
    private final String toName;
    private final String id;
    private final List<AttachmentDTO> attachments;

    public MessageDTO(DateTime date,
                       String direction,
                       String fromName,
                       boolean read,
                       String subject,
                       String text,
                       String toName,
                       String id,
                       List<AttachmentDTO> attachments) {
        // Set on every instance, but isFresh returns a constant and does not read it.
        this.fresh = true;
        this.date = date;
        this.direction = direction;
        this.fromName = fromName;
        this.read = read;
        this.subject = subject;
        this.text = text;
        this.toName = toName;
        this.id = id;
        this.attachments = attachments;
    }

    public DateTime getDate() {
        return date;
    }

    public String getDirection() {
        return direction;
    }

    public String getFromName() {
        return fromName;
    }

    public boolean getRead() {
        return read;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getToName() {
        return toName;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean isFresh() {
        return true;
    }

    /**
     * Lets a message be marked read in place without rebuilding it.
     */
    public void setRead(boolean isRead) {
        read = isRead;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    @Override
    public int hashCode() {
        // Requires a non-null id; a null id throws NullPointerException here.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object other) {

        boolean equals = false;

        // When this id is null, the message equals nothing, not even itself. When only the other
        // id is null, String.equals returns false.
        if (MessageDTO.class.isInstance(other) && this.id !=null) {
            MessageDTO conversation = MessageDTO.class.cast(other);
             equals = this.id.equals(conversation.id);
        }

        return equals;
    }

}
