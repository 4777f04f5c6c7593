package com.zenvevel.obfuscated.api2

import app.network2.ApiUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each invoke builds a new Retrofit with the fixed base URL, or, where the api.base.url setting is
 * given, with the path zenvevel/ under the app's API base (ApiUrls); the trailing slash lets relative
 * endpoint paths resolve under it.
 */
class RetrofitClientProvider : () -> Retrofit {

    companion object {

//        Singleton instance
        val instance: RetrofitClientProvider =
            RetrofitClientProvider()

    }

    override fun invoke(): Retrofit {

//        Build retrofit instance
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url")?.let { ApiUrls.apiUrl + "zenvevel/" } ?: "https://api.service.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

}
