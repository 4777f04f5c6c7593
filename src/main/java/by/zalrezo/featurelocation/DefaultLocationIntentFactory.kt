/*
 * Fulfils the region/area picker contract by handing its title, region list and optional current
 * choices straight to LocationActivity.createIntent.
 */
package by.zalrezo.featurelocation

import android.content.Context
import android.content.Intent

import app.navigation.RegionAreaPicker

import area.AreaEntity
import area.RegionEntity

class DefaultLocationIntentFactory : RegionAreaPicker {

    override fun createRegionIntent(
        context: Context,
        title: String,
        regions: List<RegionEntity>,
        chosenRegion: RegionEntity?,
        chosenArea: AreaEntity?
    ): Intent =
        LocationActivity.createIntent(context, title, regions, chosenRegion, chosenArea)
}
