/*
 * Picks string resources for the multiregion advantage: category 6010 gets the vacancies text,
 * otherwise parent 13000 gets services, otherwise general. The category check wins when both
 * match, and null ids fall through to general.
 */
package app.presentation

import by.zalrezo.resources.R

object MultiregionAdvantage {

    fun getDescriptionResId(parentId: Long?, categoryId: Long?): Int = when {
        categoryId == 6010L -> R.string.adview_pro_advantage_multiregion_vacancies_description
        parentId == 13000L -> R.string.adview_pro_advantage_multiregion_services_description
        else -> R.string.adview_pro_advantage_multiregion_general_description
    }

    fun getTitleResId(parentId: Long?, categoryId: Long?): Int = when {
        categoryId == 6010L -> R.string.adview_pro_advantage_multiregion_vacancies
        parentId == 13000L -> R.string.adview_pro_advantage_multiregion_services
        else -> R.string.adview_pro_advantage_multiregion_general
    }
}
