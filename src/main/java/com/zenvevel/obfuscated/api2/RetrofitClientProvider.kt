package com.zenvevel.obfuscated.api2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each invoke builds a new Retrofit with the fixed base URL; the trailing slash lets relative
 * endpoint paths resolve under api.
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
            .baseUrl("https://api.service.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

}
