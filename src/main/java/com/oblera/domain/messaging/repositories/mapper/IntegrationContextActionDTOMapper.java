/*
 * Converts an integration context action API result into its DTO by copying the label and href,
 * for use as an RxJava mapping function.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationContextActionApiResult;
import com.oblera.domain.messaging.repositories.model.dto.IntegrationContextActionDTO;

import io.reactivex.functions.Function;

public class IntegrationContextActionDTOMapper implements Function<IntegrationContextActionApiResult, IntegrationContextActionDTO> {

    /**
     * Each call returns a new instance; the mapper holds no state.
     */
    public static IntegrationContextActionDTOMapper create() {
        return new IntegrationContextActionDTOMapper();
    }

    @Override
    public IntegrationContextActionDTO apply(IntegrationContextActionApiResult source) {
        // A null source throws NullPointerException here.
        return IntegrationContextActionDTO.create(source.getLabel(), source.getHref());
    }
}
