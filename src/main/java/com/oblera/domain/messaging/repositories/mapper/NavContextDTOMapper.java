/*
 * Copies the previous and next paging flags from the API result into a NavContextDTO, and a null
 * result throws IllegalArgumentException.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.domain.messaging.repositories.model.api.NavContextApiResult;
import com.oblera.domain.messaging.repositories.model.dto.NavContextDTO;

public class NavContextDTOMapper {

    public static NavContextDTO map(NavContextApiResult navContextApiResult) {
        if (navContextApiResult == null) {
            throw new IllegalArgumentException("navContextApiResult cannot be null");
        }

        // The flags are passed in prev, next order.
        return new NavContextDTO(navContextApiResult.hasPrev(), navContextApiResult.hasNext());
    }
}
