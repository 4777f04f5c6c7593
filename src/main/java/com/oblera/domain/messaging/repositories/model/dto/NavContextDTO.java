/*
 * Two fixed flags that tell whether a previous page and a next page exist, as carried by InboxDTO.
 */
package com.oblera.domain.messaging.repositories.model.dto;

public class NavContextDTO {

    private boolean hasPrev;
    private boolean hasNext;

    public NavContextDTO(boolean hasPrev, boolean hasNext) {
        this.hasPrev = hasPrev;
        this.hasNext = hasNext;
    }

    public boolean hasPrev() {
        return hasPrev;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
