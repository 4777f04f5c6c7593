package com.oblera.domain.messaging.utils;

/**
 * Decides whether the download of a DisplayAttachment should be forced.
 * */
public interface DownloadPriorityManager {

    /**
     * Returning true asks for the attachment to be downloaded now rather than left for the user to
     * request.
     */
    boolean forceToDownload();
}
