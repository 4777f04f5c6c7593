/*
 * Models the message that the service returns after a reply. Each field is read from the JSON key
 * of the same name. There are no setters or constructor arguments, so values come only from
 * deserialization.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyMessageApiResponse {

    /**
     * This is null when the response has no "attachments" key.
     */
    @SerializedName(value = "attachments")
    private List<AttachmentApiResult> attachments;

    @SerializedName(value = "date")
    private long date;

    @SerializedName(value = "direction")
    private String direction;

    @SerializedName(value = "fromName")
    private String fromName;

    /**
     * A boxed Boolean, so a missing "seen" stays null, which is different from an explicit false.
     */
    @SerializedName(value = "seen")
    private Boolean seen;

    @SerializedName(value = "subject")
    private String subject;

    @SerializedName(value = "text")
    private String text;

    @SerializedName(value = "toName")
    private String toName;

    @SerializedName(value = "uri")
    private String uri;

    public List<AttachmentApiResult> getAttachments() {
        return attachments;
    }

    public long getDate() {
        return date;
    }

    public String getDirection() {
        return direction;
    }

    public String getFromName() {
        return fromName;
    }

    public Boolean getSeen() {
        return seen;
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

    public String getUri() {
        return uri;
    }
}
