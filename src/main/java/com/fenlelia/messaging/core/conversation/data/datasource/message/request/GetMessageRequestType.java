/*
 * Holds three int codes for kinds of message request. SOURCE retention means the annotation itself
 * is dropped at compile time, so only the constants remain.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GetMessageRequestType {
    int INITIALISE = 1;
    int PREVIOUS = 2;
    int NEWEST = 3;
}
