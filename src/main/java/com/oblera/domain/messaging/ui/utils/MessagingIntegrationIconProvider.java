package com.oblera.domain.messaging.ui.utils;

import com.oblera.domain.messaging.ui.model.IntegrationIcon;

import java.util.List;

/**
 * This entity aggregates the different URLs to Messaging integration icons if the consumer want to
 * display Integration provider icons
 */
public interface MessagingIntegrationIconProvider {

    /**
     * Provide the icons to be displayed
     *
     * @return A set of {@link IntegrationIcon} object with name: for which a specific URL is
     * provided
     */
    List<IntegrationIcon> getIntegrationIcons();
}
