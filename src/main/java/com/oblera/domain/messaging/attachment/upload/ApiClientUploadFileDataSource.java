/*
 * Uploads a file as a multipart request through Retrofit's asynchronous enqueue and bridges the
 * callback into an Observable. Each credential entry becomes a text/plain part sent beside the
 * file body, whose media type comes from the credentials DTO. A 2xx response emits one
 * UploadFileDTO and completes. A 401 or 403 fails with LoginRequiredException, and any other
 * failing code fails with ServerException.
 */
package com.oblera.domain.messaging.attachment.upload;

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO;
import com.oblera.domain.messaging.exceptions.LoginRequiredException;
import com.oblera.domain.messaging.exceptions.ServerException;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit implementation of UploadFileDataSource
 */

public class ApiClientUploadFileDataSource implements UploadFileDataSource {

    private UploadFileApiRest uploadFileApiRest;

    public ApiClientUploadFileDataSource(UploadFileApiRest uploadFileApiRest) {
        this.uploadFileApiRest = uploadFileApiRest;
    }

    /**
     * Turns each credential into its own text/plain part under the same key, e.g. key x with value
     * y becomes part x whose body is y.
     */
    private static Map<String, RequestBody> prepareCredentialsAsPartMap(Map<String, String> credentials) {
        Map<String, RequestBody> credentialsMap = new HashMap<>();
        for (String key : credentials.keySet()) {
            credentialsMap.put(key, RequestBody.create(MediaType.parse("text/plain"), credentials.get(key)));
        }

        return credentialsMap;
    }

    @Override
    public Observable<UploadFileDTO> uploadFile(CredentialsDTO credentialsDTO, File file) {

        // Built eagerly when uploadFile is called, not on subscription. If the content type can't
        // be parsed, MediaType.parse returns null and the body carries no media type.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse(credentialsDTO.getContentType()), file);
        // Observable.create runs this lambda once per subscriber, so each subscription enqueues a
        // new call. The field is read at that moment, so a client set later through with() is the
        // one that gets used.
        return Observable.create(emitter -> uploadFileApiRest
                .uploadFile(prepareCredentialsAsPartMap(credentialsDTO.getCredentialsDetails()), fileRequestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(new UploadFileDTO(true, file));
                                emitter.onComplete();
                            }
                        } else {
                            final int code = response.code();
                            // Auth failures are kept apart from other server errors, e.g. 403
                            // gives LoginRequiredException and 500 gives ServerException(500);
                            // both go through onFailure so they share its disposed check.
                            if (code == 401 || code == 403) {
                                onFailure(call, LoginRequiredException.create());
                            } else {
                                onFailure(call, new ServerException(code));
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                        // Without this check, an error arriving after disposal would be passed to
                        // RxJava's global error handler as undeliverable.
                        if (!emitter.isDisposed()) {
                            emitter.onError(t);
                        }
                    }
                }));
    }

    /**
     * Mutates this instance and returns it, so every later subscription on any Observable from
     * this object uses the new client.
     */
    public ApiClientUploadFileDataSource with(UploadFileApiRest uploadFileApiRest) {
        this.uploadFileApiRest = uploadFileApiRest;
        return this;
    }
}
