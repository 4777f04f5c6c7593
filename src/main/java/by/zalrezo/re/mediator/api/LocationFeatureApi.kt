/*
 * Builds an Intent from a title, the list of regions and the currently chosen region and area,
 * either of which may be null.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity

interface LocationFeatureApi {
    fun intent(context: Context, title: String, regions: List<RegionEntity>, chosenRegion: RegionEntity?, chosenArea: AreaEntity?): Intent
}
