/*
 * Loads one user by id; a non-2xx status throws instead of returning.
 */
package com.zenvevel.obfuscated.api

import api.model.UserResponse2
import retrofit2.http.GET
import retrofit2.http.Path

internal interface UserApi {

    @GET("users/{user}")
    suspend fun getUser(@Path("user") userId: String): UserResponse2

}
