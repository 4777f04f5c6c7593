/*
 * Fetches catalog values and turns each into a CatalogCheckedValue titled with its label localized
 * for the app locale, carrying the raw value and the source entry. A failed fetch is rethrown
 * inside result so the failure passes through; entries whose title comes out empty are dropped.
 */
package by.zalrezo.feature.taxonomy.data

import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.feature.taxonomy.backend.api.CatalogExternalValuesApi
import by.zalrezo.feature.taxonomy.backend.data.CatalogValue
import by.zalrezo.feature.taxonomy.data.entity.CatalogCheckedValue
import java.time.ZonedDateTime

class ExternalValuesRepository(
  private val externalValuesApi: CatalogExternalValuesApi,
  private val dispatchers: DispatcherProvider,
  private val appLocale: LocaleSource
) {

  suspend fun getCatalogValues(externalValuesUrl: String) = result(dispatchers.default) {
    val catalogResult = externalValuesApi.getExternalValues(externalValuesUrl)
    (
      catalogResult.getOrNull() ?: throw catalogResult.exceptionOrNull()
        ?: IllegalStateException("Catalogs not found")
      )
      .map { CatalogCheckedValue(
          formatTitle(it),
          false,
          it.value,
          it,
        )
      }
      .filter { it.title.isNotEmpty() }
  }

  private fun formatTitle(catalogValue: CatalogValue): String {
    // Generation entries get a year range: startYears 2010 with endYears 0 or absent gives Label
    // (2010-<current year>); without startYears the plain label is used.
    return if (catalogValue.params["name"] == "cars_gen_v2") {
      val startYear = catalogValue.params["startYears"]
      val endYear = catalogValue.params["endYears"]
      if (startYear.isNullOrEmpty()) {
        localizeString(catalogValue.label, appLocale) ?: ""
      } else {
        val actualEndYear = if (endYear.isNullOrEmpty() || endYear == "0") {
          ZonedDateTime.now().year.toString()
        } else endYear
        "${localizeString(catalogValue.label, appLocale)} ($startYear-$actualEndYear)"
      }
    } else {
      // A label that cannot be localized yields an empty title, which getCatalogValues then
      // filters out.
      localizeString(catalogValue.label, appLocale) ?: ""
    }
  }
}
