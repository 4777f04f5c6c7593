/*
 * Declares a Retrofit service for filter metadata and advert counts, and a repository that loads
 * filter parameters for a parent category, enriches them and caches them. getParameters picks the
 * base or per-parent endpoint. For parent 2000 it waits for two brand lists, then replaces the
 * generic brand and cars_level_1 parameters with per-category brand parameters and per-brand model
 * parameters, each with rules and sort positions. It then adds sorting and currency parameters and
 * may rename the shared area name before caching the result by parent id. get builds the service
 * with Moshi, ParameterAdapter and an RxJava2 call adapter.
 */
package by.zalrezo.re.filter.backend

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.auto.Brand
import by.zalrezo.re.filter.backend.entity.AdvertsCountAdapter
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import by.zalrezo.re.taxonomy.backend.entity.ParameterRule
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.re.taxonomy.backend.entity.ParametersMetadaJson
import by.zalrezo.re.taxonomy.moshi.ParameterAdapter

import com.squareup.moshi.Moshi

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Collections

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FiltersApi {

	@GET("v1/filters/view?application=ad_listing_base&platform=android")
	fun getBaseFilter(@Query("routing") routing: String = BackendUrls.SearchApi.ROUTING): Single<ParametersMetadaJson>

	@GET("v1/filters/view?application=ad_listing&platform=android")
	fun getFilters(
			@Query("parent") parentId: Long,
			@Query("routing") routing: String = BackendUrls.SearchApi.ROUTING
	): Single<ParametersMetadaJson>

	@GET("v1/search/count")
	fun getAdvertsCount(@QueryMap query: Map<String, String>): Single<AdvertsCountAdapter>


	class ParametersRepositoryApiAndroid internal constructor(
			private val filtersApi: FiltersApi,
			internal val autoBrandsRepositoryImpl: AutoBrandsRepositoryImpl
	) : ParametersRepositoryApi {

		// Single get and put calls are serialized, but two concurrent misses for the same id each
		// load from the network, and the later put replaces the earlier.
		private val cachedParameterData = Collections.synchronizedMap(hashMapOf<Long, ParameterData>())

		override fun getParameters(parentId: Long): Single<ParameterData> {
			val parameterData = cachedParameterData.get(parentId)
			if (parameterData != null) {
				return Single.just(parameterData)
			} else {
				// -1 selects the base filter endpoint; any other id is sent as the parent query
				// parameter.
				return when (parentId) {
					-1L -> filtersApi.getBaseFilter().map { it.parameterData }
					else -> filtersApi.getFilters(parentId).map { it.parameterData }
				}.flatMap { loadedParametersData ->
					// the auto category gets brand and model parameters attached
					return@flatMap if (parentId == 2000L) {
						// If either brand list fails, the whole Single fails and nothing is
						// cached.
						Single.zip(autoBrandsRepositoryImpl.getAutoBrands(),
								autoBrandsRepositoryImpl.getAutoBrandsAccessories(), BiFunction <List<Brand>, List<Brand>, Pair<List<Brand>, List<Brand>>> {
							brands, accessoryBrands -> Pair(brands, accessoryBrands)
						}).map {
							// Regular brands go first and accessories second, and removal must
							// come last: both attach calls look up the original "brand" and
							// "cars_level_1" parameters by name, so removing them earlier would
							// make the later call do nothing.
							attachBrandsAndAuto(loadedParametersData, it.first, false)
							attachBrandsAndAuto(loadedParametersData, it.second, true)

							removeBrandAndModelsParameters(loadedParametersData)
							loadedParametersData
						}
					} else {
						Single.just(loadedParametersData)
					}
				}.map {
					attachSorting(it)
					attachCurrency(it)
					fixLegacyArea(it)
					// The data is cached only after it has been enriched, so cache hits skip all
					// of these steps.
					cachedParameterData.put(parentId, it)
					it
				}
			}
		}

		// Groups brands by category and adds one copy of the "brand" parameter per group, with a
		// rule that shows it for that category. For example, brands in categories 2010 and 2020
		// give two parameters with ids from 1000 upward.
		fun attachBrandsAndAuto(parameterData: ParameterData, brands: List<Brand>, isAccessories: Boolean) {
			parameterData.params.values.firstOrNull { it.name == "brand" }?.let { brandParameter ->
				val mStartId = 1000L
				val groupBrands = hashMapOf<Long, Pair<Brand, MutableList<ParameterValueItem>>>()

				for (brand in brands) {
					// In accessory mode only category 2010 brands pass; category 2040 is always
					// skipped, and brands with no category are dropped below.
					if (isAccessories) {
						if (!(brand.category != null && brand.category == 2010L)) {
							continue
						}
					}

					if (brand.category != null && brand.category == 2040L) {
						continue
					}

					brand.category?.let { category ->
						if (!groupBrands.containsKey(category)) {
							// The first brand seen in a category names the whole group through
							// paramBrandName.
							groupBrands.put(category, Pair(brand, mutableListOf()))
						}

						groupBrands[category]?.second?.add(ParameterValueItem(brand.value ?: "", brand.label))
					}
				}

				// HashMap iteration order decides which group gets which id. The id starts at 1000
				// plus the index and steps past any id already in params. paramRules must be a
				// mutable list at runtime for the casts below.
				for ((index, brands) in groupBrands.entries.withIndex()) {
					var currentId = mStartId + index
					while (parameterData.params.containsKey(currentId)) {
						currentId++
					}
					parameterData.params.put(currentId, brandParameter.copy(
							id = currentId,
							name = paramBrandName(brands.value.first, isAccessories),
							view = brandParameter.view,
							values = brands.value.second))

					//add to the parameterRule
					if (!isAccessories) {
						(parameterData.paramRules as MutableList<ParameterRule>).add(ParameterRule(mapOf("category" to brands.key.toString()), mutableListOf(currentId)))
					} else {
						(parameterData.paramRules as MutableList<ParameterRule>).add(ParameterRule(mapOf("category" to "2040", "spares_type" to "2"), mutableListOf(currentId)))
					}

					//add brand parameter to the sortOrders
					parameterData.sortOrders.forEach { (key, value) ->
						var indexOf = value.indexOf(brandParameter.id.toString())
						// The new id goes just before the original brand id, or at the front if
						// that id is absent. For example, ["5","7"] with brand id 7 becomes
						// ["5","1000","7"]. Each later group is inserted at that same index, so it
						// ends up before the earlier ones.
						if (indexOf == -1) {
							indexOf = 0
						}
						value.add(indexOf, currentId.toString())
					}
				}
				attachModels(parameterData, brands, isAccessories)
			}
		}

		// Adds one copy of "cars_level_1" per brand that has models, with ids from 2000. After
		// each put, the while loop steps past the id just used.
		private fun attachModels(parameterData: ParameterData, brands: List<Brand>, isAccessories: Boolean) {
			parameterData.params.values.firstOrNull { it.name == "cars_level_1" }?.let { modelParameter ->
				val mStartId = 2000L
				var currentId = mStartId

				for (brand in brands) {
					if (brand.value == null || (brand.models?.isNullOrEmpty() ?: true)) {
						continue
					}

					if (isAccessories) {
						if (!(brand.category != null && brand.category == 2010L)) {
							continue
						}
					}

					while (parameterData.params.containsKey(currentId)) {
						currentId++
					}
					parameterData.params.put(currentId, modelParameter.copy(id = currentId,
							values = brand.models?.map { ParameterValueItem(it.value.toString(), it.labels) }
									?: listOf()))

					//add model parameter to the sortOrders
					parameterData.sortOrders.forEach { (key, value) ->
						var indexOf = value.indexOf(modelParameter.id.toString())
						if (indexOf == -1) {
							indexOf = 0
						}
						// Inserts after the original model id. For example, ["3","9"] with model
						// id 9 becomes ["3","9","2000"].
						value.add(indexOf + 1, currentId.toString())
					}
					//add model parameterRule
					if (!isAccessories) {
						(parameterData.paramRules as MutableList<ParameterRule>).add(ParameterRule(mapOf(paramBrandName(brand, isAccessories) to (brand.value
								?: ""),
								"category" to (brand.category?.toString()
										?: "-1")),
								mutableListOf(currentId)))
					} else {
						(parameterData.paramRules as MutableList<ParameterRule>).add(ParameterRule(mapOf(paramBrandName(brand, isAccessories) to (brand.value
								?: ""), "category" to "2040", "spares_type" to "2"), mutableListOf(currentId)))
					}
				}
			}
		}

		// For example, category 2010 in accessory mode gives "brand_2010_true". Model rules use
		// the same name, so they key on the brand parameter created for that category.
		private fun paramBrandName(brand: Brand, isAccessories: Boolean) = "brand" + "_" + brand.category + "_" + isAccessories

		fun removeBrandAndModelsParameters(parametersData: ParameterData) {
			// Only the first parameter matching each name is removed.
			parametersData.params.values.firstOrNull { it.name == "cars_level_1" }?.let { parametersData.params.remove(it.id) }
			parametersData.params.values.firstOrNull { it.name == "brand" }?.let { parametersData.params.remove(it.id) }
		}

		private fun attachSorting(parameterData: ParameterData) {
			// Sorting is matched by id but currency by name, and each is appended only when it is
			// missing.
			if (!parameterData.params.containsKey(Filters.Parameters.SORTING.id)) {
				parameterData.addParameter(Filters.Parameters.SORTING, ParameterData.Position.END)
			}
		}

		private fun attachCurrency(parameterData: ParameterData) {
			val parameter = parameterData.params.values.firstOrNull { param -> param.name == Filters.Parameters.CURRENCY.name }
			if (parameter == null) {
				parameterData.addParameter(Filters.Parameters.CURRENCY, ParameterData.Position.END)
			}
		}

		private fun fixLegacyArea(parameterData: ParameterData) {
			// Changes global state: when no parameter uses the current area name, every later read
			// of Filters.ParameterNames.AREA gets "area".
			val parameter = parameterData.params.values.firstOrNull { param -> param.name == Filters.ParameterNames.AREA }
			if (parameter == null) {
				Filters.ParameterNames.AREA = "area"
			}
		}
	}

	companion object {

		/**
		 * Requests go through the supplied call factory, relative to BackendUrls.SEARCH_API.
		 */
		fun get(callFactory: Call.Factory): FiltersApi {
			return Retrofit.Builder()
					.addConverterFactory(MoshiConverterFactory.create(moshi()))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.callFactory(callFactory)
					.baseUrl(BackendUrls.SEARCH_API).build().create(FiltersApi::class.java)
		}

		/**
		 * ParameterAdapter is registered so that parameter JSON is parsed with it.
		 */
		private fun moshi(): Moshi {
			return Moshi.Builder().add(ParameterAdapter()).build()
		}
	}
}
