/*
 * Formats filter parameter values for display, with formatParameterValue dispatching on the
 * value's subtype to the date, price and label helpers below. Range prefixes come from the
 * built-in fromLabel and toLabel when a LocaleSource is given, and from string resources
 * otherwise. Every range helper gives "from A to B", a single value when both ends match, one
 * prefixed end, or null. formatAreaWithRegion combines the region and area selections using
 * isAreaAllSelected.
 */
package app.filter.format

import app.device.LocaleSource
import app.format2.DecimalFormatter
import app.math.roundFloatToLong
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.resources.R
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import filter.params.chosenLabel
import filter.params.joinLabels
import filter.params.selectedLabel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit

object ParameterFormatter {
  /**
   * Two-language prefixes, localized through localizeString and used instead of resource strings
   * whenever a locale source is passed.
   */
  val fromLabel = LocalizedValue("Ад", "От")
  val toLabel = LocalizedValue("Да", "До")

  fun formatDateRange(
    fromDaysSince1970: Float?,
    toDaysSince1970: Float?,
    zoneId: ZoneId = ZoneId.systemDefault(),
    locale: Locale = Locale.getDefault()
  ): String? {
    // Days since the epoch are rounded and converted to milliseconds, and a missing end becomes 0.
    val fromDaysSince1970Millis = TimeUnit.DAYS.toMillis(fromDaysSince1970?.let { it.roundFloatToLong() } ?: 0L)
    val toDaysSince1970Millis = TimeUnit.DAYS.toMillis(toDaysSince1970?.let { it.roundFloatToLong() } ?: 0L)

    // Zero also marks a missing end, so an end that rounds to day 0 yields null too; both ends are
    // required.
    return if (fromDaysSince1970Millis == 0L || toDaysSince1970Millis == 0L) {
      null
    } else {
      // Each end becomes a date in zoneId; the result is the day of month and short month name in
      // locale for each end, joined by an en dash.
      val fromDate = ZonedDateTime.from(
        Instant.ofEpochMilli(fromDaysSince1970Millis)
          .atZone(zoneId)
      )
      val toDate = ZonedDateTime.from(
        Instant.ofEpochMilli(toDaysSince1970Millis)
          .atZone(zoneId)
      )

      "${fromDate.dayOfMonth} ${fromDate.month.getDisplayName(TextStyle.SHORT, locale)} – " +
        "${toDate.dayOfMonth} ${toDate.month.getDisplayName(TextStyle.SHORT, locale)}"
    }
  }

  /**
   * The category wins over the parent when it is non-empty, and the result is null if neither is
   * set.
   */
  fun formatCategoryOrParent(
    category: ParameterValue.SingleValue?,
    parent: ParameterValue.SingleValue?,
    locale: LocaleSource
  ) = when {
    category != null && !category.isEmpty() -> category.selectedLabel(locale)
    parent != null && !parent.isEmpty() -> parent.selectedLabel(locale)
    else -> null
  }

  fun formatAreaWithRegion(
    area: ParameterValue?,
    region: ParameterValue.SingleValue?,
    locale: LocaleSource
  ): String? {
    val regionLabel = region?.selectedLabel(locale)
    val isAreaAllSelected = area is ParameterValue.List && isAreaAllSelected(area)
    val areaLabel: String? = when (area) {
      is ParameterValue.SingleValue -> {
        area.selectedLabel(locale)
      }
      is ParameterValue.List -> {
        area.joinLabels(locale)
      }
      else -> {
        null
      }
    }

    // Region text is used only when the area is not a list, is fully selected or has at most one
    // item. With several but not all areas chosen, or with no region, the result is the area
    // label, which may be null. Example: a region plus one area gives "region, area", and all
    // areas selected gives the region alone.
    return when {
      regionLabel != null &&
        (area !is ParameterValue.List || isAreaAllSelected || area.valueSet.size <= 1) -> {
        if (areaLabel.isNullOrEmpty() || isAreaAllSelected) {
          regionLabel
        } else {
          "$regionLabel, $areaLabel"
        }
      }
      else -> {
        areaLabel
      }
    }
  }

  fun formatParameterValue(
    parameterValue: ParameterValue?,
    resources: StringProvider,
    appLocale: LocaleSource
  ): String? {
    return when {
      // Null and empty values are caught first, so no subtype branch ever formats an empty value.
      parameterValue == null || parameterValue.isEmpty() -> null
      parameterValue is ParameterValue.SingleValue -> {
        parameterValue.selectedLabel(appLocale)
      }
      parameterValue is ParameterValue.List -> {
        parameterValue.joinLabels(appLocale)
      }
      parameterValue is ParameterValue.RangeInputValue -> {
        // Only the range named booking_calendar is read as days since the epoch. Other ranges go
        // through formatPriceRange with the built-in prefixes, because appLocale is passed.
        when (parameterValue.name) {
          "booking_calendar" -> {
            formatDateRange(
              parameterValue.from,
              parameterValue.to,
              locale = appLocale.locale
            )
          }
          else -> {
            formatPriceRange(
              resources, parameterValue.from, parameterValue.to, appLocale
            )
          }
        }
      }
      parameterValue is ParameterValue.BoolValue -> {
        // An unselected flag shows nothing, while a selected one shows its localized label.
        if (parameterValue.isSelected) {
          parameterValue.label?.let {
            localizeString(it, appLocale)
          }
        } else {
          null
        }
      }
      parameterValue is ParameterValue.TextValue -> {
        parameterValue.text
      }
      parameterValue is ParameterValue.RangeValue -> {
        formatPriceItems(appLocale, parameterValue.from, parameterValue.to)
      }
      parameterValue is ParameterValue.SingleExternalValue -> {
        parameterValue.chosenLabel(appLocale)
      }
      parameterValue is ParameterValue.NumberValue2 -> {
        // Shown as the label, a colon and the number.
        val label = parameterValue.label?.let {
          localizeString(it, appLocale)
        }
        "$label: ${parameterValue.number}"
      }
      else -> {
        null
      }
    }
  }

  /**
   * Same shape as the resource-based from/to formatting, but the prefixes always come from
   * fromLabel and toLabel.
   */
  fun formatPriceItems(locale: LocaleSource, from: ParameterValueItem?, to: ParameterValueItem?): String? {
    val fromTitle = localizeString(fromLabel, locale)
    val toTitle = localizeString(toLabel, locale)
    val fromText = from?.labels?.let { localizeString(it, locale) }
    val toText = to?.labels?.let { localizeString(it, locale) }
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

  fun formatPriceRange(
    resources: StringProvider,
    from: Float?,
    to: Float?,
    appLocale: LocaleSource? = null
  ): String? {
    // With no appLocale, the prefixes fall back to the R.string.from and R.string.to resources.
    val fromTitle = if (appLocale != null) localizeString(fromLabel, appLocale) else resources.getString(R.string.from)
    val toTitle = if (appLocale != null) localizeString(toLabel, appLocale) else resources.getString(R.string.to)
    // Ends are compared after DecimalFormatter formatting, so values that format alike are shown
    // once.
    val fromText: String? = from?.let { DecimalFormatter.format(it).toString() }
    val toText: String? = to?.let { DecimalFormatter.format(it).toString() }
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

  fun formatPriceRangeWithCurrency(
    resources: StringProvider,
    from: Float?,
    to: Float?,
    currency: String,
    locale: LocaleSource? = null
  ): String? {
    val fromTitle = if (locale != null) localizeString(fromLabel, locale) else resources.getString(R.string.from)
    val toTitle = if (locale != null) localizeString(toLabel, locale) else resources.getString(R.string.to)
    // The currency follows each amount, so 100 to 100 with a currency shows a single "100
    // <currency>".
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
   * Selected items outside the available list are ignored, and an empty available list counts as
   * all selected.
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
