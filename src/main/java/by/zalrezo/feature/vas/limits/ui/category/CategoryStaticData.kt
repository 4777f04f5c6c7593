/*
 * Maps top-level category ids to drawable resources for the category screens. The ids are plain
 * Long constants spaced by 1000, and getParentIcon looks an id up in a private map, returning a
 * default icon for any id not listed.
 */
package by.zalrezo.feature.vas.limits.ui.category

import by.zalrezo.feature.vas.limits.R

object CategoryStaticData {


  const val RE: Long = 1000L
  const val AUTO: Long = 2000L
  const val LAUNDRY: Long = 3000L
  const val HOBBY: Long = 4000L
  const val ELECTRONICS: Long = 5000L
  const val WORK: Long = 6000L
  const val OTHER: Long = 7000L
  const val WOMENCLOTH: Long = 8000L
  const val HOLIDAYS: Long = 9000L
  const val PLANTS: Long = 10000L
  const val ANIMALS: Long = 11000L
  const val TOYS: Long = 12000L
  const val SERVICES: Long = 13000L
  const val REPAIR: Long = 14000L
  const val APPLIANCES: Long = 15000L
  const val COMPUTER_TECH: Long = 16000L
  const val PHONES: Long = 17000L
  const val HEALTH: Long = 18000L
  const val MENCLOTH: Long = 19000L


  /**
   * Every constant above has exactly one entry here; a new constant added without an entry shows
   * the default icon.
   */
  private val icons = mapOf(
      RE to R.drawable.ic_category_re,
      AUTO to R.drawable.ic_category_auto,
      LAUNDRY to R.drawable.ic_category_loundry,
      HOBBY to R.drawable.ic_category_hobby,
      APPLIANCES to R.drawable.ic_category_appliances,
      COMPUTER_TECH to R.drawable.ic_category_computer_tech,
      PHONES to R.drawable.ic_category_phones,
      ELECTRONICS to R.drawable.ic_category_electronics,
      WORK to R.drawable.ic_category_work,
      OTHER to R.drawable.ic_category_other,
      WOMENCLOTH to R.drawable.ic_category_womencloth,
      HOLIDAYS to R.drawable.ic_category_holidays,
      PLANTS to R.drawable.ic_category_plants,
      ANIMALS to R.drawable.ic_category_animals,
      TOYS to R.drawable.ic_category_toys,
      SERVICES to R.drawable.ic_category_services,
      REPAIR to R.drawable.ic_category_repair,
      MENCLOTH to R.drawable.ic_category_mencloth,
      HEALTH to R.drawable.ic_category_health
  )

  /**
   * Because of the elvis fallback the result is never null even though the return type is Int?;
   * for example 2000 yields the auto drawable and 2500 the default one.
   */
  fun getParentIcon(parentId: Long): Int? =
      icons[parentId] ?: R.drawable.ic_category_default
}
