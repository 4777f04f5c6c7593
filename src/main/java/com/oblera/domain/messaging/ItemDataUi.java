/*
 * Exposes an item's id, name, main image, price and owner id, each as a string.
 */
package com.oblera.domain.messaging;

public interface ItemDataUi {
    String getItemId();
    String getItemName();
    String getItemMainImage();
    String getItemPrice();
    String getItemOwnerId();
}
