/*
 * Builds the list of regions, each with its areas, from the advert insertion form for a parent id.
 * The form is fetched on the io dispatcher and wrapped in a resolver. Regions come from resolving
 * with no selection, and each region is then resolved again with itself selected to find its area
 * parameter. Labels fall back to the raw value.
 */
package by.zalrezo.solranor.interactor

import app.device.LocaleSource
import area.AreaEntity
import area.RegionEntity
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.taxonomy.Parameter
import by.zalrezo.taxonomy.ParameterResolver
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import kotlinx.coroutines.withContext

class GetRegionsInteractor(
    private val advertInsertionFormRepository: AdvertInsertionFormRepository,
    private val locale: LocaleSource,
    private val dispatchers: DispatcherProvider,
) {

    suspend fun getRegions(parentId: Int): List<RegionEntity> = withContext(dispatchers.io) {
        val data = advertInsertionFormRepository.getAdvertInsertionForm(parentId)
        buildRegions(ParameterResolver(data.parametersData))
    }

    private fun buildRegions(parametersComputator: ParameterResolver): List<RegionEntity> {
        val regions: Parameter? = parametersComputator.resolveParams().find { it.name == "region" }
        // Runs one resolve per region and drops regions whose resolution has no area parameter;
        // toMap keeps the last entry if a region item repeats.
        val regionNAreas: Map<ParameterValueItem, Parameter> = regions?.values?.mapNotNull { region ->
            parametersComputator.resolveParams(mapOf("region" to region.value)).firstOrNull { it.name == "area" }?. let {
                region to it
            }
        }?.toMap() ?: emptyMap()

        return regionNAreas.map { (region, areas) ->
            RegionEntity(
                label = region.labels?.localizeString(locale) ?: region.value,
                value = region.value,
                areas = areas.values!!.map {
                    AreaEntity(
                        label = it.labels?.localizeString(locale) ?: it.value,
                        value = it.value,
                    )
                }
            )
        }
    }
}
