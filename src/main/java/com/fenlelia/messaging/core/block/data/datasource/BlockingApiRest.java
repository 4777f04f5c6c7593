package com.fenlelia.messaging.core.block.data.datasource;

import com.fenlelia.messaging.core.block.data.datasource.dto.IsBlockedApiResult;

import ht0.b0_2;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import yp0.n_2;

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
    n_2<IsBlockedApiResult> isBlocked(@Path("userId") String userId,
                                      @Path("blockedUserId") String blockedUserId);

    /**
     * Blocks user
     *
     * @param userId        ID of logged in user (the user who will do the blocking)
     * @param blockedUserId ID of user to be blocked
     * @return the wrapped http response of the call
     */
    @POST("api/hal/{userId}/block/{blockedUserId}")
    n_2<b0_2<Void>> blockUser(@Path("userId") String userId,
                              @Path("blockedUserId") String blockedUserId);

    /**
     * Removes block from the user
     *
     * @param userId        ID of logged in user (the user who will do the unblocking)
     * @param blockedUserId ID of user to be unblocked
     * @return the wrapped http response of the call
     */
    @DELETE("api/hal/{userId}/block/{blockedUserId}")
    n_2<b0_2<Void>> unblockUser(@Path("userId") String userId,
                                @Path("blockedUserId") String blockedUserId);

}
