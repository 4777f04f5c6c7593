/*
 * Declares the Retrofit endpoints of the card backend and builds a client for them, covering card
 * setup and status, user identification, order registration and signing, and address lookup. The
 * companion invoke applies timeouts to the caller's OkHttp builder, attaches a Moshi converter and
 * a Result call adapter, and creates the proxy. The moshi function supplies string-valued adapters
 * for five enums, and generated entity adapters pick these up when they read or write those types.
 */
package by.zalrezo.card.backend.api

import by.zalrezo.card.backend.entity.Addresses
import by.zalrezo.card.backend.entity.AuthorizationStatus
import by.zalrezo.card.backend.entity.CardIssueStatus
import by.zalrezo.card.backend.entity.CardStatus
import by.zalrezo.card.backend.entity.CheckCardIssueStatusResponse
import by.zalrezo.card.backend.entity.CheckStatusResponse
import by.zalrezo.card.backend.entity.Countries
import by.zalrezo.card.backend.entity.IdentifyRequest
import by.zalrezo.card.backend.entity.IdentifyResponse
import by.zalrezo.card.backend.entity.IdentifyType
import by.zalrezo.card.backend.entity.InitializeResponse
import by.zalrezo.card.backend.entity.RegisterOrderRequest
import by.zalrezo.card.backend.entity.RegisterOrderResponse
import by.zalrezo.card.backend.entity.SignOrderRequest
import by.zalrezo.card.backend.entity.Validation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import app.network2.ApiUrls
import app.network.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.Result
import app.network.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Functions that return a bare body type throw when the HTTP status is not successful, which is
 * standard Retrofit suspend behaviour. Functions that return Response give the status back
 * instead, so the caller must check isSuccessful and allow for a null body.
 */
interface ZalrezoCardApi {

    @GET("/zalrezo-card/v1/card/initialize")
    suspend fun initialize(): InitializeResponse

    @GET("/zalrezo-card/v1/card/check-status")
    suspend fun checkStatus(@Query("card_flow_id") cardFlowId: String): CheckStatusResponse

    @GET("/zalrezo-card/v1/card/issue")
    suspend fun checkCardIssueStatus(@Query("card_flow_id") card: String): CheckCardIssueStatusResponse

    @POST("/zalrezo-card/v1/user/identify")
    suspend fun identify(@Body identify: IdentifyRequest): IdentifyResponse

    @POST("/zalrezo-card/v1/card/register")
    suspend fun registerOrder(@Body body: RegisterOrderRequest): Response<RegisterOrderResponse>

    @POST("/zalrezo-card/v1/card/sign")
    suspend fun signOrder(@Body signOrderRequest: SignOrderRequest): Response<Unit>

    @GET("/zalrezo-card/v1/address/country")
    suspend fun getCountries(
        @Query("search_query") searchQuery: String?
    ): Countries

    @GET("/zalrezo-card/v1/address/city")
    suspend fun getCities(
        @Query("search_query") searchQuery: String
    ): Addresses

    @GET("/zalrezo-card/v1/address/street")
    suspend fun getStreet(
        @Query("search_query") searchQuery: String,
        @Query("city_code") cityCode: String
    ): Result<Addresses>

    companion object {
        // Callers can write ZalrezoCardApi(builder). The passed builder is mutated by the timeout
        // setters. The 60-second callTimeout caps the whole call, connect and read included, even
        // though each phase also allows 60 seconds. Paths that begin with a slash resolve against
        // the host root, so any path inside ApiUrls.apiUrl is ignored.
        operator fun invoke(okHttpClientBuilder: OkHttpClient.Builder): ZalrezoCardApi =
            Retrofit.Builder()
                .client(
                    okHttpClientBuilder
                        .callTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(MoshiConverterFactory.create(moshi()))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(ZalrezoCardApi::class.java)

        // Enums are written and read by their value; an unknown value reads as null.
        fun moshi(): Moshi {
            // Builder.add scans each object for its @FromJson and @ToJson methods, so these five
            // adapters are registered for their exact enum types.
            return Moshi.Builder()
                .add(object : JsonAdapter<IdentifyType>() {
                    @FromJson
                    override fun fromJson(reader: JsonReader): IdentifyType? {
                        // The match on the value is exact and case-sensitive, and the first
                        // matching constant wins.
                        if (reader.peek() != JsonReader.Token.NULL) {
                            val value = reader.nextString()
                            return IdentifyType.values().firstOrNull { it.value == value }
                        }
                        // A JSON null is consumed with nextNull so that the reader moves past it;
                        // returning without reading would leave the token in place for the next
                        // read.
                        return reader.nextNull() as IdentifyType?
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: IdentifyType?) {
                        // A null constant is handed to JsonWriter's null handling rather than
                        // written as an empty string.
                        writer.value(value?.value)
                    }
                })
                .add(object : JsonAdapter<CardStatus>() {
                    // This follows the same read and write pattern as IdentifyType, matched on
                    // CardStatus.value.
                    @FromJson
                    override fun fromJson(reader: JsonReader): CardStatus? {
                        if (reader.peek() != JsonReader.Token.NULL) {
                            val value = reader.nextString()
                            return CardStatus.values().firstOrNull { it.value == value }
                        }
                        return reader.nextNull() as CardStatus?
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: CardStatus?) {
                        writer.value(value?.value)
                    }
                })
                .add(object : JsonAdapter<AuthorizationStatus>() {
                    // This follows the same pattern, matched on AuthorizationStatus.value.
                    @FromJson
                    override fun fromJson(reader: JsonReader): AuthorizationStatus? {
                        if (reader.peek() != JsonReader.Token.NULL) {
                            val value = reader.nextString()
                            return AuthorizationStatus.values().firstOrNull { it.value == value }
                        }
                        return reader.nextNull() as AuthorizationStatus?
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: AuthorizationStatus?) {
                        writer.value(value?.value)
                    }
                })
                .add(object : JsonAdapter<Validation>() {
                    // This follows the same pattern, matched on Validation.value.
                    @FromJson
                    override fun fromJson(reader: JsonReader): Validation? {
                        if (reader.peek() != JsonReader.Token.NULL) {
                            val value = reader.nextString()
                            return Validation.values().firstOrNull { it.value == value }
                        }
                        return reader.nextNull() as Validation?
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: Validation?) {
                        writer.value(value?.value)
                    }
                })
                .add(object : JsonAdapter<CardIssueStatus>() {
                    // This follows the same pattern, matched on CardIssueStatus.value.
                    @FromJson
                    override fun fromJson(reader: JsonReader): CardIssueStatus? {
                        if (reader.peek() != JsonReader.Token.NULL) {
                            val value = reader.nextString()
                            return CardIssueStatus.values().firstOrNull { it.value == value }
                        }
                        return reader.nextNull() as CardIssueStatus?
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: CardIssueStatus?) {
                        writer.value(value?.value)
                    }
                })
                .build()
        }
    }
}
