/*
 * Turns an advert's raw, account and extra parameters into display groups keyed by group order,
 * and formats single parameter values for the primary parameter block. buildParameterGroups first
 * wraps every usable parameter in its own one-item group through addGroupsFromEntry and
 * addAvParameter, then merges groups that share an order. Extra parameters with no grouped raw
 * counterpart all land in the general group 100. formatParameterValue and formatParameter are
 * separate entry points that only rewrite titles and values; they do not touch grouping.
 */
package by.zalrezo.adview.data

import adview.model.AvParameter
import app.format.PriceFormatter
import app.resources.StringProvider
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Attribute2

class AdParameterMapper(
    private val resources: StringProvider,
) {

    /**
     * Result keys are groupOrder values in first-seen order, and item order inside a merged group
     * follows insertion: account parameters first, then raw, then extra ones. For example, three
     * extra parameters with no raw group give three one-item groups with order 100, merged into
     * one group of three items.
     */
    fun buildParameterGroups(ad: AdvertAV): Map<Int, AdViewItem.GroupParams> {
        val groupList = mutableListOf<AdViewItem.GroupParams>()

        ad.accountParameters.forEach { entry ->
            addGroupsFromEntry(
                entry,
                groupList
            )
        }
        ad.rawParameters.forEach { entry ->
            addGroupsFromEntry(
                entry,
                groupList
            )
        }
        // The lookup also matches raw entries whose group is null, so those parameters are shown
        // here instead of being dropped.
        ad.avParameters.forEach { avParameter ->
            if (ad.rawParameters[avParameter.id]?.group == null) {
                addAvParameter(
                    avParameter,
                    groupList,
                    groupId = 100,
                    groupLabel = resources.getString(R.string.adview_general_group_title),
                    advertAV = ad
                )
            }
        }

        val groupedById = groupList.groupBy { it.groupOrder }

        // The filter applies only when two or more groups share an order, so a lone raw group
        // keeps items that have no matching extra parameter.
        return groupedById.mapValues { (_, groups) ->
            // A group that occurs only once is kept as it is; merged groups keep only the known parameters
            if (groups.size == 1) return@mapValues groups.first()

            val mergedItems = groups.flatMap { it.items }

            val filteredItems = mergedItems.filter { item ->
                ad.avParameters.any { avParameter ->
                    item.key == avParameter.id
                }
            }

            // The merged group takes its id and label from the first group with that order.
            groups.first().copy(items = filteredItems)
        }.filterValues { it.items.isNotEmpty() }
    }

    /**
     * Only "square_meter" is rewritten, for example "1200" becomes "1200" plus a space and the
     * advert currency's symbol; any other id returns the value unchanged, which may be null.
     */
    fun formatParameterValue(avParameter: AvParameter, advert: AdvertAV): String? {
        return when (avParameter.id) {
            "square_meter" -> {
                "${avParameter.value} ${PriceFormatter.currencySymbolByCode(advert.currency)}"
            }
            else -> avParameter.value
        }
    }

    fun formatParameter(
        groupItem: AdViewItem.GroupParams.GroupItem,
        numberFloors: String?
    ): AdViewItem.GroupParams.GroupItem {
        // The area keys round the numeric value to a whole number and add the square-metre unit,
        // so "45.6" shows as "46" plus the unit. Unknown keys are returned as they are.
        return when (groupItem.key) {
            "size_living_space" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_size_living_space),
                value = "${"%.0f".format(groupItem.value.toDoubleOrNull())} ${resources.getString(R.string.meters_square)}"
            )

            "size_kitchen" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_size_kitchen),
                value = "${"%.0f".format(groupItem.value.toDoubleOrNull())} ${resources.getString(R.string.meters_square)}"
            )

            "rooms" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_flat),
                value = "${groupItem.value}-${resources.getString(R.string.rooms_short)}"
            )

            "year_built" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_year_build),
                value = if (groupItem.value.length > 4) groupItem.value else "${groupItem.value} ${
                    resources.getString(
                        R.string.year_short
                    )
                }"
            )

            "floor" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_floor),
                value = if (!numberFloors.isNullOrEmpty()) groupItem.value + " из $numberFloors" else groupItem.value
            )

            "size" -> groupItem.copy(
                title = resources.getString(R.string.adview_primary_parameter_size),
                value = "${"%.0f".format(groupItem.value.toDoubleOrNull())} ${resources.getString(R.string.meters_square)}"
            )

            else -> groupItem
        }
    }

    fun getNumberFloorsKeys(): Set<String> {
        return setOf("re_number_floors")
    }

    private fun addGroupsFromEntry(
        entry: Map.Entry<String, Attribute2>,
        groupList: MutableList<AdViewItem.GroupParams>,
    ) {
        // An attribute listed in several groups adds one single-item group for each of them.
        entry.value.group?.forEach { group ->

            val value = entry.value.valueLabel?.let {
                if (it.isEmpty() || it == "-") null else it
            } ?: entry.value.value?.toString()

            val title = entry.value.nameLabel

            // Attributes without a name label or any value are skipped.
            if (title != null && value != null) {
                groupList.add(
                    AdViewItem.GroupParams(
                        groupId = group.groupId,
                        groupLabel = group.groupLabel,
                        groupOrder = group.groupOrder,
                        items = listOf(
                            AdViewItem.GroupParams.GroupItem(
                                title = title,
                                value = value,
                                key = entry.value.name,
                                itemOrder = group.parameterOrder ?: 0
                            )
                        )
                    )
                )
            }
        }
    }

    private fun addAvParameter(
        avParameter: AvParameter,
        groupList: MutableList<AdViewItem.GroupParams>,
        groupId: Int,
        groupLabel: String,
        advertAV: AdvertAV
    ) {
        // The parameter's key serves as the visible title, and its id becomes the item key that
        // buildParameterGroups matches when filtering merged groups.
        val title = avParameter.key
        val key = avParameter.id
        val value = formatParameterValue(avParameter, advertAV)

        if (title != null && value != null) {
            groupList.add(
                AdViewItem.GroupParams(
                    groupId = groupId,
                    groupLabel = groupLabel,
                    groupOrder = groupId,
                    items = listOf(
                        AdViewItem.GroupParams.GroupItem(
                            title = title,
                            value = value,
                            key = key
                        )
                    )
                )
            )
        }
    }

    companion object
}
