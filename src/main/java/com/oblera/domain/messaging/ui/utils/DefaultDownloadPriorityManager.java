package com.oblera.domain.messaging.ui.utils;

/**
 * This class is used by image download managers to let them know whether the images
 * should be downloaded from the network or just check the cache.
 */
public class DefaultDownloadPriorityManager implements DownloadPriorityManager {

    /**
     * @return true if the download manager has to download from the network
     */
    @Override
    public boolean forceToDownload() {
        // Always allows the download manager to fetch from the network.
        return true;
    }
}
