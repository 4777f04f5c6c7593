/*
 * Serves LocationFeatureApi by passing the title, the regions and the current region and area
 * choice, either of which may be null, unchanged to LocationActivity.createIntent.
 */
package by.zalrezo.location

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.LocationFeatureApi
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity

class LocationFeatureApiImpl : LocationFeatureApi {

    override fun intent(context: Context, title: String, regions: List<RegionEntity>, chosenRegion: RegionEntity?, chosenArea: AreaEntity?): Intent {
        return LocationActivity.createIntent(context, title, regions, chosenRegion, chosenArea)
    }

}
