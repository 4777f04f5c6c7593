package com.oblera.domain.messaging.ui.utils;

/**
 * This class is used by image download managers to let them know whether the images
 * should be downloaded from the network or just check the cache.
 */
public interface DownloadPriorityManager {

    /**
     * @return true if the download manager has to download from the network if no cache hit
     */
    boolean forceToDownload();
}
