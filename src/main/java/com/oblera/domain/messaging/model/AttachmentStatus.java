/*
 * Integer codes for the states of an attachment, declared as constants on an annotation that
 * exists only in source code.
 */
package com.oblera.domain.messaging.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AttachmentStatus {
    int DOWNLOADING = 1;
    int CACHED = 2;
    int ERROR_FETCHING = 3;
    int IDLE = 4;
    int CREATED = 5;
}
