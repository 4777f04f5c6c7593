package com.oblera.domain.messaging.ui.utils;

/**
 * This class is used by image download managers to let them know whether the images
 * should be downloaded from the network or just check the cache.
 */
public class CacheDownloadPriorityManager implements DownloadPriorityManager {

    /**
     * @return true if the download manager has to download from the network if no cache hit
     */
    @Override
    public boolean forceToDownload() {
        // Cache-only policy: an image with no cache hit is not fetched from the network.
        return false;
    }
}
