/*
 * Declares the GET endpoint for the category tree on ApiUrls.creApiUrl, decoded by Moshi into
 * CategoriesResponse, and builds a Retrofit client for it on the given call factory.
 */
package by.zalrezo.category.backend

import by.zalrezo.category.backend.entity.CategoriesResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface CategoryApi {

    /**
     * The path joins category and tree with an underscore, unlike the hyphen in VasCategoryApi.
     */
    @GET("/category_tree/v1/category_tree")
    suspend fun getCategories(): CategoriesResponse

    companion object Creator {
        fun create(callFactory: Call.Factory): CategoryApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(CategoryApi::class.java)
        }
    }

}
