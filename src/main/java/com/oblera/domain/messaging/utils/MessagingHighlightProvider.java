/*
 * Supplies a HighlightModel; HighlightType holds its int codes.
 */
package com.oblera.domain.messaging.utils;

import com.fenlelia.messaging.core.common.data.model.HighlightModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MessagingHighlightProvider {

  /**
   * Source retention means the annotation is dropped from class files; PHOTOS_AND_DOCUMENTS is 0
   * and UNDEFINED is -1.
   */
  @Retention(RetentionPolicy.SOURCE) @interface HighlightType {

    int UNDEFINED = -1;
    int LOCATION = 1;
    int CAMERA = 2;
    int PHOTOS_AND_DOCUMENTS = 0;
    int INTEGRATION = 3;
  }

  HighlightModel getHighlightModel();
}
