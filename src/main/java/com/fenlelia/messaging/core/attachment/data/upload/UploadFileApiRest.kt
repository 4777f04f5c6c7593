/*
 * Retrofit multipart upload: the map supplies the form fields by name, and the file body is sent
 * as the part named file.
 */
package com.fenlelia.messaging.core.attachment.data.upload

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import io.reactivex.Single

interface UploadFileApiRest {
    @POST(" ")
    @Multipart
    fun uploadFile(
        @PartMap uploadFileFields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part("file") file: RequestBody
    ): Single<ResponseBody>
}
