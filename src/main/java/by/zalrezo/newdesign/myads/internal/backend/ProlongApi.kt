/*
 * Retrofit service that fetches the prolong texts with one suspending GET of a JSON file.
 */
package by.zalrezo.newdesign.myads.internal.backend

import by.zalrezo.newdesign.myads.internal.backend.entities.ProlongTextResponse
import retrofit2.http.GET

interface ProlongApi {

    @GET("lang_library.json")
    suspend fun getProlongTexts(): ProlongTextResponse
}
