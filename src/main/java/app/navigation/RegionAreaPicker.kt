package app.navigation

import android.content.Context
import android.content.Intent
import area.AreaEntity
import area.RegionEntity

interface RegionAreaPicker {
    /**
     * chosenRegion and chosenArea may be null when nothing is chosen yet (LocationActivity takes them as nullable).
     */
    fun createRegionIntent(
        context: Context,
        title: String,
        regions: List<RegionEntity>,
        chosenRegion: RegionEntity?,
        chosenArea: AreaEntity?
    ): Intent
}
