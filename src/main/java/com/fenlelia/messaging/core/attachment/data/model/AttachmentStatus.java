/*
 * Defines int constants for attachment states, usable as an annotation.
 */
package com.fenlelia.messaging.core.attachment.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: discarded after compilation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AttachmentStatus {
    int DOWNLOADING = 1;
    int CACHED = 2;
    int ERROR_FETCHING = 3;
    int IDLE = 4;
    int CREATED = 5;
}
