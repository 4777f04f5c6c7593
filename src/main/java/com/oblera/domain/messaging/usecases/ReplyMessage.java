/*
 * Sends a reply in an existing conversation through MessagingAgent, either as text only or with
 * one attached file. The caller's temporary id is passed to the agent unchanged.
 */
package com.oblera.domain.messaging.usecases;

import com.oblera.domain.messaging.MessagingAgent;
import com.oblera.domain.messaging.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ReplyMessage {

    private final MessagingAgent messagingAgent;

    public ReplyMessage(MessagingAgent messagingAgent) {
        this.messagingAgent = messagingAgent;
    }

    public Observable<Message> execute(final String conversationId, final String lastMessageId, final String messageContent, String tempId) {
        // The agent takes the last message id before the conversation id.
        return messagingAgent.reply(lastMessageId, conversationId, messageContent, tempId);
    }

    public Observable<Message> execute(String conversationId, String lastMessageId, String message, File file, String tempId) {
        Observable<Message> returnObservable;
        // A null file falls back to the text-only reply. Otherwise the single file is wrapped in a
        // one-element list for the attachment call.
        if (file == null) {
            returnObservable = execute(conversationId, lastMessageId, message, tempId);
        } else {
            List<File> fileList = new ArrayList<>();
            fileList.add(file);
            returnObservable = messagingAgent.replyWithAttachment(lastMessageId, conversationId, message, tempId, fileList);
        }
        return returnObservable;
    }

}
