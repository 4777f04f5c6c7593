/*
 * Maps one message from a conversation API result into a MessageDTO, copying its text fields and
 * converting its attachments into AttachmentDTOs. ConversationMessagesDTOMapper calls it once per
 * message.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.model.ContentType;
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiObject;
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult;
import com.fenlelia.messaging.core.attachment.data.dto.AttachmentDTO;
import com.oblera.domain.messaging.repositories.model.dto.MessageDTO;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.functions.Func1;

public class MessagesDTOMapper implements Func1<MessageApiResult, MessageDTO> {

    @Override
    public MessageDTO call(MessageApiResult messageApiResult) {

        // Joda turns the raw API date into a DateTime in the default time zone. The seen value is
        // kept as a Boolean and passed to MessageDTO unchanged.
        DateTime date = new DateTime(messageApiResult.getDate());
        String direction = messageApiResult.getDirection();
        String fromName = messageApiResult.getFromName();
        Boolean seen = messageApiResult.getSeen();
        String subject = messageApiResult.getSubject();
        String text = messageApiResult.getText();
        String toName = messageApiResult.getToName();
        String uri = messageApiResult.getUri();

        // TODO test attachment mapping
        List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
        // A null attachment list yields an empty list, never null.
        if (messageApiResult.getAttachments() != null) {

            for (AttachmentApiObject attachmentApiObject : messageApiResult.getAttachments()) {
                // Attachments lacking a content type or a path are skipped. For example, one with
                // a path but an empty MIME type does not appear in the DTO.
                if (isValidAttachment(attachmentApiObject)) {

                    // ContentType.fromMimeType turns the MIME string into the app's content type.
                    ContentType contentType = ContentType.fromMimeType(attachmentApiObject.getContentType());
                    attachments.add(new AttachmentDTO(attachmentApiObject.getPath(),
                                                      contentType));
                }
            }
        }

        return new MessageDTO(date, direction, fromName, seen,
                              subject, text, toName, uri, attachments);
    }

    private boolean isValidAttachment(AttachmentApiObject attachmentApiObject) {

        return !StringUtils.isEmpty(attachmentApiObject.getContentType())
               && !StringUtils.isEmpty(attachmentApiObject.getPath());
    }
}
