package com.oblera.domain.messaging.utils;

/**
 * Priority manager that never forces a download.
 */
public class LazyDownloadPriorityManager implements DownloadPriorityManager {

    @Override
    public boolean forceToDownload() {
        // Constant false, so attachments are fetched only when something else asks for them.
        return false;
    }
}
