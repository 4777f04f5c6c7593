/*
 * Maps the API response to a sent reply into a MessageDTO, using the same field-by-field copy as
 * MessagesDTOMapper, so a reply ends up with the same shape as a message loaded from a
 * conversation.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.domain.messaging.model.ContentType;
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiObject;
import com.oblera.domain.messaging.repositories.model.api.ReplyMessageApiResponse;
import com.fenlelia.messaging.core.attachment.data.dto.AttachmentDTO;
import com.oblera.domain.messaging.repositories.model.dto.MessageDTO;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.functions.Func1;

public class ReplyMessageDTOMapper implements Func1<ReplyMessageApiResponse, MessageDTO> {

    @Override public MessageDTO call(ReplyMessageApiResponse replyMessageApiResponse) {

        // Joda converts the raw reply date into a DateTime in the default time zone.
        DateTime date = new DateTime(replyMessageApiResponse.getDate());
        String direction = replyMessageApiResponse.getDirection();
        String fromName = replyMessageApiResponse.getFromName();
        Boolean seen = replyMessageApiResponse.getSeen();
        String subject = replyMessageApiResponse.getSubject();
        String text = replyMessageApiResponse.getText();
        String toName = replyMessageApiResponse.getToName();
        String uri = replyMessageApiResponse.getUri();

        List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
        // A null attachment list yields an empty list.
        if (replyMessageApiResponse.getAttachments() != null) {

            for (AttachmentApiObject attachmentApiObject : replyMessageApiResponse.getAttachments()) {

                // Each attachment is mapped as received, and unlike in MessagesDTOMapper there is
                // no filtering on an empty path or content type.
                ContentType contentType = ContentType.fromMimeType(attachmentApiObject.getContentType());
                attachments.add(new AttachmentDTO(attachmentApiObject.getPath(), contentType));
            }
        }

        // Attachments keep the response order.
        return new MessageDTO(date, direction, fromName, seen, subject, text, toName, uri, attachments);
    }
}
