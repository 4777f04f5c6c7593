/*
 * Maps a MIME type API result to its DTO by passing along the MIME type and its extensions, for
 * use as an RxJava function.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.domain.messaging.repositories.model.api.MimeTypeApiResult;
import com.oblera.domain.messaging.repositories.model.dto.MimeTypeDTO;

import io.reactivex.functions.Function;

public class MimeTypeDTOMapper implements Function<MimeTypeApiResult, MimeTypeDTO> {
    @Override
    public MimeTypeDTO apply(MimeTypeApiResult mimeTypeApiResult) {
        // A null argument throws NullPointerException here.
        return new MimeTypeDTO(mimeTypeApiResult.getMimeType(), mimeTypeApiResult.getExtensions());
    }

}
