/*
 * Maps a message reply response from JSON via Gson's serialized names. There is no constructor or
 * setter, so the fields are filled only by deserialization and read through getters. Reference
 * fields are null when their key is missing.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto;

import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyMessageApiResponse {

    @SerializedName("attachments")
    private List<AttachmentApiResult> attachments;

    /**
     * A primitive long, so a missing "date" key leaves it at 0 rather than null.
     */
    @SerializedName("date")
    private long date;

    @SerializedName("direction")
    private String direction;

    @SerializedName("fromName")
    private String fromName;

    /**
     * A boxed Boolean, so a missing "seen" key leaves it null, and unboxing it straight into a
     * boolean would throw a NullPointerException.
     */
    @SerializedName("seen")
    private Boolean seen;

    @SerializedName("subject")
    private String subject;

    @SerializedName("text")
    private String text;

    @SerializedName("toName")
    private String toName;

    @SerializedName("uri")
    private String uri;

    public List<AttachmentApiResult> getAttachments() {
        return this.attachments;
    }

    public long getDate() {
        return this.date;
    }

    public String getDirection() {
        return this.direction;
    }

    public String getFromName() {
        return this.fromName;
    }

    public Boolean getSeen() {
        return this.seen;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getText() {
        return this.text;
    }

    public String getToName() {
        return this.toName;
    }

    public String getUri() {
        return this.uri;
    }
}
