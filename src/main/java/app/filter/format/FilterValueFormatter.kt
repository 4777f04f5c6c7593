/*
 * Formats filter parameter values as short display strings. formatFilterValue combines the region
 * selection with the area selection and uses isAreaAllSelected to decide whether the area adds
 * anything. The from/to helpers share one pattern: two ends give "from A to B" unless their texts
 * match, one end gives a single prefixed text, and no ends give null. Prefix words come from
 * string resources, and the range helpers format floats with DecimalFormatter.
 */
package app.filter.format

import app.device.LocaleSource
import app.format2.DecimalFormatter
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import filter.params.joinLabels
import filter.params.selectedLabel

object FilterValueFormatter {
  /**
   * Joins the localized label of each selected item with a comma and a space.
   */
  fun formatList(value: ParameterValue.List, appLocale: LocaleSource): String {
    val items = value.valueSet

    return items.joinToString(", ") { item ->
      item?.labels?.let { localizeString(it, appLocale) }.toString()
    }
  }

  fun formatFilterValue(filter: Filter, locale: LocaleSource): String? {
    val region = filter.parameterValues()["region"] as? ParameterValue.SingleValue
    // The area parameter is looked up under the key from Filters.AreaHackConfig rather than under
    // a literal name.
    val areaValue = filter.parameterValues()[Filters.AreaHackConfig.areaHack]

    val regionLabel = region?.selectedLabel(locale)

    val isAreaAllSelected = areaValue is ParameterValue.List && isAreaAllSelected(areaValue)
    val areaLabel: String? = when (areaValue) {
      is ParameterValue.SingleValue -> areaValue.selectedLabel(locale)
      is ParameterValue.List -> areaValue.joinLabels(locale)
      else -> null
    }

    // Example: with a region chosen, an area list with two of five items selected gives only the
    // joined area labels, one selected area gives "region, area", and all items selected gives the
    // region alone.
    return when {
      !regionLabel.isNullOrEmpty() -> {
        when {
          !isAreaAllSelected &&
            areaValue is ParameterValue.List &&
            areaValue.valueSet.size > 1 -> {
            areaLabel
          }
          !isAreaAllSelected && !areaLabel.isNullOrEmpty() -> {
            "$regionLabel, $areaLabel"
          }
          else -> {
            regionLabel
          }
        }
      }
      else -> {
        // With no selected region text, this falls back to the region parameter's own label, or to
        // null when there is no region.
        region?.label?.let { localizeString(it, locale) }
      }
    }
  }

  fun formatFromTo(
    resources: StringProvider,
    locale: LocaleSource,
    from: ParameterValueItem?,
    to: ParameterValueItem?
  ): String? {
    val fromTitle = resources.getString(R.string.from)
    val toTitle = resources.getString(R.string.to)
    val fromText = from?.labels?.let { localizeString(it, locale) }
    val toText = to?.labels?.let { localizeString(it, locale) }
    return when {
      fromText != null && toText != null -> {
        // Equal ends collapse to one value, so a from and a to both labelled "10" give just "10".
        if (fromText != toText) {
          val fromPrefix = fromTitle
          "$fromPrefix $fromText $toTitle $toText"
        } else {
          fromText
        }
      }
      fromText != null -> {
        "$fromTitle $fromText"
      }
      toText != null -> {
        "$toTitle $toText"
      }
      else -> {
        null
      }
    }
  }

  fun formatRange(
    resources: StringProvider,
    from: Float?,
    to: Float?
  ): String? {
    val fromTitle = resources.getString(R.string.from)
    val toTitle = resources.getString(R.string.to)
    val fromText: String? = from?.let { DecimalFormatter.format(it).toString() }
    val toText: String? = to?.let { DecimalFormatter.format(it).toString() }
    return when {
      fromText != null && toText != null -> {
        // Ends are compared after formatting, so floats that format to the same text also collapse
        // to one value.
        if (fromText != toText) {
          val fromPrefix = fromTitle
          "$fromPrefix $fromText $toTitle $toText"
        } else {
          fromText
        }
      }
      fromText != null -> {
        "$fromTitle $fromText"
      }
      toText != null -> {
        "$toTitle $toText"
      }
      else -> {
        null
      }
    }
  }

  fun formatRangeWithCurrency(
    resources: StringProvider,
    from: Float?,
    to: Float?,
    currency: String
  ): String? {
    val fromTitle = resources.getString(R.string.from)
    val toTitle = resources.getString(R.string.to)
    // The currency is appended to each end before the comparison, so equal amounts give a single
    // "100 USD".
    val fromText = from
      ?.let { value ->
        "${DecimalFormatter.format(value)} $currency"
      }
    val toText = to
      ?.let { value ->
        "${DecimalFormatter.format(value)} $currency"
      }
    return when {
      fromText != null && toText != null -> {
        if (fromText != toText) {
          val fromPrefix = fromTitle
          "$fromPrefix $fromText $toTitle $toText"
        } else {
          fromText
        }
      }
      fromText != null -> {
        "$fromTitle $fromText"
      }
      toText != null -> {
        "$toTitle $toText"
      }
      else -> {
        null
      }
    }
  }

  /**
   * Selected items outside the available list don't affect the result, and an empty available list
   * counts as all selected.
   */
  fun isAreaAllSelected(areaValue: ParameterValue.List): Boolean {
    // True when every available item is also among the selected ones
    areaValue.values.forEach { item ->
      if (!areaValue.valueSet.contains(item))
        return false
    }

    return true
  }
}
