/*
 * Builds header labels from localized values: a category, or the all-categories string, with an
 * optional location in parentheses, and a two-language region label built from
 * FilterValueFormatter output.
 */
package app.filter.format

import app.device.LocaleSource
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.resources.R
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

object FilterLabels {
  fun formatCategoryWithLocation(
    resourcesProvider: StringProvider,
    appLocale: LocaleSource,
    category: LocalizedValue?,
    location: LocalizedValue?
  ): String {
    val label = category?.let { localizeString(it, appLocale) }
      ?: resourcesProvider.getString(R.string.filter_all_categories)
    // Wrapping the location in parentheses gives, for example, "Cars (Minsk)" once it is joined
    // below.
    val regionLabel = location?.let {
      "(" + localizeString(it, appLocale) + ")"
    }

    if (regionLabel.isNullOrEmpty()) {
      return label
    } else {
      return "$label $regionLabel"
    }
  }

  fun getRegionLabel(filter: Filter): LocalizedValue? {
    val ruLabel = FilterValueFormatter
      .formatFilterValue(filter, LocaleSource.LocaleSources.russian)
    val beLabel = FilterValueFormatter
      .formatFilterValue(filter, LocaleSource.LocaleSources.belarusian)

    // Both languages must produce text; if either is null, the whole label is null.
    return if (beLabel != null && ruLabel != null) {
      LocalizedValue(beLabel, ruLabel)
    } else {
      null
    }
  }
}
