/*
 * Retrofit endpoints that return the brand list as an RxJava Single, either plain or with the
 * acs=true query added.
 */
package by.zalrezo.filter.backend

import by.zalrezo.filter.auto.BrandsResult

import io.reactivex.Single

import retrofit2.http.GET

interface AutoBrandsApi {

    @GET("search/brands")
    fun getAutoBrands(): Single<BrandsResult>

    @GET("search/brands?acs=true")
    fun getAutoBrandsForAccessories(): Single<BrandsResult>
}
