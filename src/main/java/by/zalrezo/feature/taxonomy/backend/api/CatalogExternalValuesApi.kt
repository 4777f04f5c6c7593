/*
 * Fetches catalog values with a GET to the given URL through the shared call factory and decodes
 * the body as a JSON array of CatalogValue, running on the default dispatcher inside result. The
 * list adapter is built lazily once and shared by all instances.
 */
package by.zalrezo.feature.taxonomy.backend.api

import app.network2.CallFactoryProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.feature.taxonomy.backend.data.CatalogValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Request

class CatalogExternalValuesApi(
  private val networkApi: CallFactoryProvider,
  private val dispatchers: DispatcherProvider
) {

  suspend fun getExternalValues(url: String) = result(dispatchers.default) {
    val response = networkApi.defaultCallFactory
      .newCall(
        Request.Builder()
          .url(url)
          .build()
      )
      .execute()
    // A JSON null body decodes to an empty list; a missing body is passed on as an empty string.
    valuesAdapter.fromJson(response.body?.string() ?: "") ?: emptyList()
  }

  companion object {
    private val valuesAdapterLazy by lazy {
      val moshi = Moshi.Builder().build()
      val typeOfList = Types.newParameterizedType(List::class.java, CatalogValue::class.java)
      moshi.adapter<List<CatalogValue>>(typeOfList)
    }
    private val valuesAdapter: JsonAdapter<List<CatalogValue>>
      get() = valuesAdapterLazy
  }
}
