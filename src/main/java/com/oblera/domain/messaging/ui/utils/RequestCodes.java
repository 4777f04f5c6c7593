package com.oblera.domain.messaging.ui.utils;

/**
 * Utility wrapper interface for activity request codes
 */
public interface RequestCodes {
    /**
     * Default request code that ideally should not be chosen, because it is invalid
     */
    int INVALID_ATTACHMENT_REQUEST_CODE = -1;
    /**
     * Default request code for File Picker activity
     */
    int FILE_PICKER_ATTACHMENT_REQUEST_CODE = 300;
    /**
     * Default request code for Camera Picker activity
     */
    int CAMERA_ATTACHMENT_REQUEST_CODE = 301;
    /**
     * Default request code for Gallery activity
     */
    int GALLERY_PICKER_ATTACHMENT_REQUEST_CODE = 302;
    /**
     * Default request code for Location activity
     */
    int LOCATION_ATTACHMENT_REQUEST_CODE = 303;
    /**
     * Default request code for permission write storage
     */
    int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 4001;
    /**
     * Default request code for ReplyWear Direct Reply
     */
    int DIRECT_REPLY_REQUEST_CODE = 5000;
    /**
     * Default request code for dismiss ReplyWear notification
     */
    int DISMISS_NOTIFICATION_REQUEST_CODE = 5001;
}
