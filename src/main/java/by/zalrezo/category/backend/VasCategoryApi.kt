/*
 * Declares the same category tree request as CategoryApi, but against ApiUrls.apiHostUrl and with
 * a hyphenated path segment. It returns the same CategoriesResponse shape through a Retrofit
 * client built on the given call factory.
 */
package by.zalrezo.category.backend

import by.zalrezo.category.backend.entity.CategoriesResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface VasCategoryApi {

    @GET("/category-tree/v1/category_tree")
    suspend fun getVasCategories(): CategoriesResponse

    companion object Creator {
        fun create(callFactory: Call.Factory): VasCategoryApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.apiHostUrl)
                .build()
                .create(VasCategoryApi::class.java)
        }
    }

}
