/*
 * Holds int codes for input kinds; SOURCE retention keeps the annotation out of class files.
 */
package com.oblera.domain.messaging.tracking.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IntegrationAreaEvent {
    int INPUT_AREA = 1;
    int INPUT_ACTION = 2;
    int INPUT_UNDEFINED = -1;
}
