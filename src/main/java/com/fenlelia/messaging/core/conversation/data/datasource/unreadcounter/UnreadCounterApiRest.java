/*
 * Retrofit interface that fetches a user's unread-message counter and returns it as an RxJava
 * Single.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.unreadcounter;

import com.fenlelia.messaging.core.conversation.data.datasource.dto.UnreadMessagesCounterApiResult;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface UnreadCounterApiRest {

    /**
     * userId fills the path segment. Retrofit leaves a null withPollingTime out of the query
     * string entirely.
     */
    @GET("api/hal/{userId}/counter")
    Single<UnreadMessagesCounterApiResult> getCounter(@Path("userId") String userId, @Query("withPollingTime") Boolean withPollingTime);
}
