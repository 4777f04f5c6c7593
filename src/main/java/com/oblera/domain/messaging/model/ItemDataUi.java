package com.oblera.domain.messaging.model;

import java.util.List;

/**
 * Item (ad) data shown alongside a conversation. The item type is optional: items of a site with a
 * single item type leave it null.
 */
public interface ItemDataUi {
    String getItemId();

    default String getItemType() {
        return null;
    }

    String getItemName();

    String getItemImage();

    String getItemPrice();

    List<String> getItemIntegrationList();
}
