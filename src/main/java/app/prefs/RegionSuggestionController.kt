/*
 * Decides, for each bound search suggestion, whether to ask the user about a region change or
 * reuse a remembered answer, and applies the suggested region and area to a filter. bindData must
 * run first, because it stores the suggestion that the other methods read. Results leave through
 * two flows: the location to ask about goes on regionChanges, and the final choice goes on
 * suggestions.
 */
package app.prefs

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.SearchForm
import by.zalrezo.taxonomy.ParameterValue
import filter.region.ChangeSuggestionRegionModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class RegionSuggestionController(
    private val appPreferences: AppPreferences
) : RegionSuggestions {

    private var suggestionData: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion? = null

    private val regionChannel = Channel<String>()
    /**
     * receiveAsFlow fans out, so with several collectors each value reaches only one of them.
     */
    override val regionChanges: Flow<String> = regionChannel.receiveAsFlow()

    private val suggestionChannel = Channel<ChangeSuggestionRegionModel>()
    override val suggestions: Flow<ChangeSuggestionRegionModel> = suggestionChannel.receiveAsFlow()

    override fun confirmRegion(isDoNotAskSelected: Boolean, changeRegion: Boolean) {
        // Without a bound suggestion there is nothing to confirm, and buildSuggestion would fail
        // on the null.
        if (suggestionData == null) return
        // Only a "do not ask" choice is remembered: it turns the prompt off and stores whether to
        // change region.
        if (isDoNotAskSelected) {
            appPreferences.setShowSuggestionRegionChangePopup(false)
            appPreferences.setChangeSuggestionRegion(changeRegion)
        }

        // trySend on a rendezvous channel drops the value when no collector is waiting.
        suggestionChannel.trySend(buildSuggestion(changeRegion, isDoNotAskSelected))
    }

    override fun bindData(data: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion) {
        suggestionData = data

        // When the prompt is enabled, the user is asked first; otherwise the stored decision is
        // emitted at once.
        if (appPreferences.getShowSuggestionRegionChangePopup()) {
            regionChannel.trySend(data.location)
        } else {
            suggestionChannel.trySend(
                buildSuggestion(
                    appPreferences.getChangeSuggestionRegion(),
                    appPreferences.getShowSuggestionRegionChangePopup()
                )
            )
        }

    }

    private fun buildSuggestion(
        changeSuggestionRegion: Boolean,
        isDoNotAskSelected: Boolean
    ): ChangeSuggestionRegionModel {

        return ChangeSuggestionRegionModel(
            suggestionData!!,
            changeSuggestionRegion,
            isDoNotAskSelected
        )
    }

    override fun applyFilter(filter: Filter) {
        val suggestionData = suggestionData ?: return
        // Region is applied before area, and each only when the suggestion carries that id.
        suggestionData.regionId?.let { applyRegionFilter(filter, it.toLong()) }
        suggestionData.areaId?.let { applyAreaFilter(filter, it.toLong()) }
    }

    private fun applyAreaFilter(filter: Filter, areaId: Long) {
        val areaParameterValue = findAreaParameter(filter) ?: return

        // Types other than SingleValue and List leave the area value untouched, but the reset of
        // the other area parameters below still runs.
        when (areaParameterValue) {
            is ParameterValue.SingleValue -> createNewSingleAreaValue(areaId, areaParameterValue)
            is ParameterValue.List -> createNewListAreaValue(areaId, areaParameterValue)
            else -> null
        }?.also {
            filter.applyParameterValue(it)
        }

        // Reset every other area parameter so only the suggested one stays selected
        filter.parameterValuesById()
            .filter {
                // Parameters are matched by name, and the one just updated is excluded by its
                // hashCode key.
                it.value.name == Filters.AreaHackConfig.areaHack
                        && it.key != areaParameterValue.hashCode
            }.values
            .forEach {
                filter.applyParameterValue(it.emptyCopy())
            }
    }

    private fun createNewListAreaValue(
        areaId: Long,
        areaParameterValue: ParameterValue.List
    ): ParameterValue.List {
        // Keeps only the values matching the id, so {"3","7"} with areaId 7 gives {"7"}; if
        // nothing matches, the set is cleared.
        val newValues = areaParameterValue.values.filter { it.value == areaId.toString() }
        return if (newValues.isEmpty()) {
            areaParameterValue.copy(values = emptySet())
        } else {
            areaParameterValue.copy(values = newValues.toSet())
        }
    }

    private fun createNewSingleAreaValue(
        areaId: Long,
        areaParameterValue: ParameterValue.SingleValue
    ): ParameterValue {
        val newValue = areaParameterValue.values.firstOrNull {
            it.value == areaId.toString()
        }

        // If no option matches, the single selection is cleared instead of keeping the previous
        // one.
        return if (newValue != null) {
            areaParameterValue.copy(single = newValue)
        } else {
            areaParameterValue.emptyCopy()
        }
    }

    private fun applyRegionFilter(filter: Filter, regionId: Long) {
        val regionParameterValue = findRegionParameter(filter) ?: return
        // The id is compared as a string: regionId 5 selects the option whose value is "5", and no
        // match clears the region.
        val newValue = regionParameterValue.values.firstOrNull {
            it.value == regionId.toString()
        }
        val newParameterValue = if (newValue != null) {
            regionParameterValue.copy(single = newValue)
        } else {
            regionParameterValue.emptyCopy()
        }

        filter.applyParameterValue(newParameterValue)
    }
    private fun findRegionParameter(filter: Filter): ParameterValue.SingleValue? {
        return filter.parameterValues()["region"] as? ParameterValue.SingleValue
    }
    private fun findAreaParameter(filter: Filter): ParameterValue? {
        // Unlike the region lookup, this throws if the value under the key is not a
        // ParameterValue.
        return filter.parameterValues()[Filters.AreaHackConfig.areaHack]
    }

}
