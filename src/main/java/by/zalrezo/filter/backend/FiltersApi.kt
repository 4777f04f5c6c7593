/*
 * Declares the Retrofit endpoints that fetch filter schemas from the taxonomy proxy, a repository
 * that chooses between them, and a factory that builds the client.
 * FiltersProviderImpl.loadParameters calls getBaseFilter for the parent id -1 and getFilters for
 * any other id. For parent 2000 it then appends a sort parameter with per-subcategory rules.
 * createApi plugs in the Moshi instance from createMoshi, so ParameterAdapter takes part in
 * decoding responses.
 */
package by.zalrezo.filter.backend

import app.markers.RuntimeMarker as RunLongParams
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParameterDataRepository
import by.zalrezo.taxonomy.backend.entity.ParameterData
import by.zalrezo.taxonomy.backend.entity.ParameterRule
import by.zalrezo.taxonomy.backend.entity.ParametersMetadaJson
import by.zalrezo.taxonomy.moshi.ParameterAdapter
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both endpoints default routing to ApiUrls.getPlatformCategory(), which Kotlin evaluates anew on
 * each call that omits the argument.
 */
interface FiltersApi {

    /**
     * Возвращает схему для базовых фильтров
     */
    @RunLongParams
    @GET("/taxonomy-proxy/v1/dispatch?application=ad_listing_base&platform=android")
    suspend fun getBaseFilter(
        @Query("routing") routing: String = ApiUrls.getPlatformCategory()
    ): ParametersMetadaJson

    /**
     * Возвращает схему для фильтров по категориям
     */
    @RunLongParams
    @GET("/taxonomy-proxy/v1/dispatch?application=ad_listing&platform=android")
    suspend fun getFilters(
        @Query("parent") parentId: Long,
        @Query("routing") routing: String = ApiUrls.getPlatformCategory()
    ): ParametersMetadaJson


    /**
     * Repository over FiltersApi that turns a parent id into the ParameterData for that level.
     */
    class FiltersProviderImpl(val filtersApi: FiltersApi) : ParameterDataRepository {

        /**
         * A parentId of -1 selects the base schema, which gets no extra parameters. Any other id
         * loads that category's schema and passes it through addCategoryParameters.
         */
        override suspend fun loadParameters(parentId: Long): ParameterData {
            if (parentId == -1L) {
                return filtersApi.getBaseFilter().parameterData
            } else {
                // apply returns the same ParameterData after it is mutated, so the caller receives
                // the schema with any added parameter.
                return filtersApi.getFilters(parentId).parameterData.apply {
                    addCategoryParameters(parentId, this)
                }
            }
        }

        /**
         * Mutates parameterData in place. Only parent 2000 is changed; every other id leaves it
         * untouched.
         */
        fun addCategoryParameters(parentId: Long, parameterData: ParameterData) {
            // для категории 2000 добавляем параметр сортировки с ограничениями по подкатегориям
            if (parentId == 2000L) {
                Filters.SortParameters.let {
                    // Appends fullSortParameter at the END position with five rules. Categories
                    // 2010, 2060 and 2030 list the full sort parameter's id, and categories 2080
                    // and 2090 list the basic sort parameter's id.
                    parameterData.addParameter(
                        Filters.SortParameters.fullSortParameter, ParameterData.Position.END,
                        listOf(
                            // Ограничения для навороченных фильтров сортировки
                            ParameterRule(
                                mapOf("category" to "2010"),
                                listOf(Filters.SortParameters.fullSortParameter.id)
                            ),
                            ParameterRule(
                                mapOf("category" to "2060"),
                                listOf(Filters.SortParameters.fullSortParameter.id)
                            ),
                            ParameterRule(
                                mapOf("category" to "2030"),
                                listOf(Filters.SortParameters.fullSortParameter.id)
                            ),
                            // Ограничения для куцых фильтров сортировки
                            ParameterRule(
                                mapOf("category" to "2080"),
                                listOf(Filters.SortParameters.basicSortParameter.id)
                            ),
                            ParameterRule(
                                mapOf("category" to "2090"),
                                listOf(Filters.SortParameters.basicSortParameter.id)
                            )
                        )
                    )
                }
            }
        }
    }


    companion object FiltersApiFactory {

        /**
         * All HTTP traffic goes through the supplied Call.Factory, so the caller decides the
         * OkHttp setup. Relative paths resolve against ApiUrls.apiUrl.
         */
        fun createApi(callFactory: Call.Factory): FiltersApi {
            return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .callFactory(callFactory)
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(FiltersApi::class.java)
        }

        /**
         * Registers ParameterAdapter so the parameter JSON in schema responses can be decoded.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(ParameterAdapter())
                .build()
        }
    }
}
