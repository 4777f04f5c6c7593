package com.oblera.pulse.tracker.internal.event.dispatcher;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wrapper of {@link DataCollectorService} to dispatch events.
 */
class DataCollectorServiceWrapper {

    /**
     * The dispatch was done successfully.
     */
    public static final int SUCCESS = 200;
    /**
     * The dispatch failed because of bad request.
     */
    public static final int BAD_REQUEST = 400;
    /**
     * The dispatch failed because there is no internet.
     */
    public static final int NO_INTERNET = -1;

    private final DataCollectorService service;

    DataCollectorServiceWrapper(DataCollectorService service) {
        this.service = service;
    }

    /**
     * Returns the HTTP status code as is, so any non-200 code other than 400 also reaches the
     * caller unchanged. NO_INTERNET covers every exception from execute, not only connectivity
     * loss.
     */
    public int dispatchEvents(Batch batch) {
        Response<ResponseBody> response = obtainResponse(prepareCall(batch));
        if (response == null) {
            return NO_INTERNET;
        } else {
            return response.code();
        }
    }

    private Call<ResponseBody> prepareCall(Batch batch) {
        return service.dispatch(batch);
    }

    private Response<ResponseBody> obtainResponse(Call<ResponseBody> call) {
        try {
            return call.execute();
        } catch (Exception e) {
            return null;
        }
    }
}
