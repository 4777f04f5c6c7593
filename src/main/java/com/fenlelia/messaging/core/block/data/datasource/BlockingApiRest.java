package com.fenlelia.messaging.core.block.data.datasource;

import com.fenlelia.messaging.core.block.data.datasource.dto.IsBlockedApiResult;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

/**
 * The caller's ID always comes first in the path and the other user's ID second; swapping them
 * asks about the reverse block.
 */
public interface BlockingApiRest {

    /**
     * All three calls share one path and differ only by HTTP method: GET reads the block state,
     * POST creates it and DELETE removes it.
     */
    @GET("api/hal/{userId}/block/{blockedUserId}")
    Single<IsBlockedApiResult> isBlocked(@Path("userId") String userId,
                                      @Path("blockedUserId") String blockedUserId);

    /**
     * Blocks user
     *
     * @param userId        ID of logged in user (the user who will do the blocking)
     * @param blockedUserId ID of user to be blocked
     * @return the wrapped http response of the call
     */
    @POST("api/hal/{userId}/block/{blockedUserId}")
    Single<Response<Void>> blockUser(@Path("userId") String userId,
                              @Path("blockedUserId") String blockedUserId);

    /**
     * Removes block from the user
     *
     * @param userId        ID of logged in user (the user who will do the unblocking)
     * @param blockedUserId ID of user to be unblocked
     * @return the wrapped http response of the call
     */
    @DELETE("api/hal/{userId}/block/{blockedUserId}")
    Single<Response<Void>> unblockUser(@Path("userId") String userId,
                                @Path("blockedUserId") String blockedUserId);

}
